/*
 * Wires the fragment_filter buttons to the view model. The constructor maps five views, builds
 * three click wrappers and calls invalidateAll, which sets the full-refresh bit and schedules
 * executeBindings. executeBindings takes and clears mDirtyFlags under the binding's monitor, and
 * attaches the wrappers only when bit 0x2 is set. Clicks come back through
 * _internalCallbackOnClick, which picks the view model method by the wrapper's id. mDirtyFlags is
 * the state shared by the setters, the rebind pass and hasPendingBindings, and each access to it
 * holds the lock.
 */
package com.ixtetia.filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.filter.BR;
import com.ixtetia.filter.FilterViewModel;
import com.ixtetia.filter.R;

/**
 * The close, reset and apply buttons call onDismiss, onReset and onApplyFilters on the view model
 * set at click time; with no view model a click does nothing.
 */
public class FragmentFilterBindingImpl extends FragmentFilterBinding implements com.ixtetia.filter.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.recycler_view to slot 4 of the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor, so every full rebind reattaches the same listener objects.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public FragmentFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 mapped views: root at 0, buttonClose at 1, buttonReset at 2, buttonApply at 3,
        // recyclerView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.buttonApply.setTag(null);
        this.buttonClose.setTag(null);
        this.buttonReset.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 match the cases in _internalCallbackOnClick: 1 is close, 2 is reset and 3
        // is apply.
        mCallback2 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 3);
        // Leaves bit 0x2 pending, so the first executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 is the only bit executeBindings tests, so
                // overwriting a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including 0x1 left by setViewmodel alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.viewmodel == variableId) {
            // A value that is not a FilterViewModel throws ClassCastException here; null passes
            // the cast.
            setViewmodel((com.ixtetia.filter.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.ixtetia.filter.FilterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, because the click handlers read mViewmodel
            // when the click happens.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's properties see the new view model.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one lock means a setter racing with this pass either lands in
        // this snapshot or leaves a bit that triggers the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on full invalidation. They read the view model at click
        // time, so setting it needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonClose.setOnClickListener(mCallback1);
            this.buttonReset.setOnClickListener(mCallback2);
            this.buttonApply.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper in the constructor; an id outside 1 to 3 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                FilterViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.onDismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FilterViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.onReset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                FilterViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.onApplyFilters();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
