/*
 * Concrete binding for the integer selector that keeps the label text and the up and down clicks
 * in step with the views through a bit set of dirty flags. Setters record which value changed and
 * request a rebind. executeBindings then copies and clears the flags under the object lock and
 * applies only the updates they select. The two click listeners are created once in the
 * constructor and attached on the first full pass. They route back into _internalCallbackOnClick
 * with ids 1 and 2 and read mOnAction at click time, so a later setOnAction takes effect without a
 * rebind.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.employeeinfo.items.ContactHeaderItem;
import com.zalnevan.fragments.generated.callback.OnClickListener;

public class IntegerSelectorBindingImpl extends IntegerSelectorBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null here, so no view is looked up by id; mapBindings still fills four slots, for the
        // root and the three views passed to the superclass.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public IntegerSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IntegerSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the down image, slot 3 the up image and slot 2 the label, so the superclass
        // parameter order differs from slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imageViewDown.setTag(null);
        this.imageViewUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        // Starts from flag 0x4 alone, so the first pass attaches both listeners and also sets the
        // text, because the text check masks 0x5 and 0x4 & 0x5 is nonzero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than label or onAction, which tells the caller the
        // variable was not taken.
        if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.onAction == variableId) {
            setOnAction((com.zalnevan.fragments.employeeinfo.items.ContactHeaderItem.SelectorAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Stores the value before setting flag 0x1 under the lock, so a pass that runs afterwards
        // reads the new label.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setOnAction(@Nullable com.zalnevan.fragments.employeeinfo.items.ContactHeaderItem.SelectorAction OnAction) {
        this.mOnAction = OnAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Flag 0x2 is set, but executeBindings tests no branch on it; the click callbacks read
        // mOnAction directly, so the new action applies from the next click.
        notifyPropertyChanged(BR.onAction);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside one lock means a setter that runs during the pass raises
            // a fresh flag and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        // Mask 0x5 covers a label change or a full invalidation: after setLabel alone the flags
        // are 0x1, and 0x1 & 0x5 = 1, so the text updates; after setOnAction alone, 0x2 & 0x5 = 0,
        // so the text is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLabel, label);
        }
        // Listeners are attached only on a full pass, since the same two listener objects are
        // reused for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageViewDown.setOnClickListener(mCallback10);
            this.imageViewUp.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A down click goes to onDown and an up click to onUp; any other source id is ignored.
        if (sourceId == 1) {
            // localize variables for thread safety
            ContactHeaderItem.SelectorAction onAction = mOnAction;
            if (onAction != null) {
                onAction.onDown();
            }
        }
        else if (sourceId == 2) {
            ContactHeaderItem.SelectorAction onAction = mOnAction;
            if (onAction != null) {
                onAction.onUp();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): onAction
        flag 2 (0x4L): null
    flag mapping end*/
}
