/*
 * Pushes a title and a click listener onto the single root Button. Each setter stores its value,
 * ORs in its own dirty bit (0x1 for title, 0x2 for the listener) and requests a rebind.
 * invalidateAll sets 0x4, a bit both outputs react to. executeBindings snapshots and clears the
 * bits under the lock. It then applies the text when 0x1 or 0x4 is set, and the listener when 0x2
 * or 0x4 is set, so a title change alone never reattaches the listener.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Binding for item_button.
 */
@SuppressWarnings("ALL") public class ItemButtonBindingImpl extends ItemButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookups are needed, because the only mapped view is the root at slot 0.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.Button mboundView0;

    public ItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies both values even while they are still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x5 and 0x6, so a single pass refreshes the text and
                // the listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.ixtetia.groupieitems.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.ixtetia.groupieitems.BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass updates the text and leaves the listener
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixtetia.groupieitems.BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass reattaches the listener without resetting the
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixtetia.groupieitems.BR.onClickListener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared; a setter that runs now either has
        // stored its value already or sets a fresh bit that causes another pass.
        java.lang.String Title = mTitle;
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        // 0x5 combines the title bit 0x1 with full refresh 0x4. For example, after setTitle the
        // flags are 0x1: 0x1 & 0x5 is nonzero so the text updates, while 0x1 & 0x6 is 0 so the
        // listener is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, Title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener removes the previous one from the Button.
            this.mboundView0.setOnClickListener(OnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
