/*
 * Connects the recycler view layout to its included empty-state binding and keeps their rebind
 * state in step. The static tables tell mapBindings that slot 1 holds the template_empty_state
 * include, placed inside the view in slot 0, and that slot 2 holds the view with id recycler_view.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * emptyState. This binding's own dirty bits record only a full invalidation (0x2) or a
 * whole-object change reported for the include (0x1).
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

public class FragmentRecyclerViewBindingImpl extends FragmentRecyclerViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the FrameLayout root, 1 is the included binding, and 2 is the
        // RecyclerView. The leading 0 in setIncludes says the include sits inside the view in slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"template_empty_state"}, new int[]{1},
            new int[]{R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        // A view found by this id is placed in slot 2, which the private constructor casts to
        // RecyclerView.
        sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRecyclerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field; onFieldChange reads it as local id
        // 0, which stands for emptyState.
        super(bindingComponent, root, 1
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Marks emptyState as a binding contained in this one, so the two are tied together when
        // bindings run.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Bit 0x1 is left for changes reported for
                // emptyState.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both bindings rebind together.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include can still have pending work even when this binding's own flags are 0.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyState, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true. For example, fieldId
        // BR._all leaves mDirtyFlags at 0x1 and makes hasPendingBindings true; any other fieldId
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same owner, so both bindings run against one lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every bit before handing off; this layout has no expressions of its own to
            // evaluate.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this pass.
        executeBindingsOn(emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag 1 (0x2L): null
    flag mapping end*/
}
