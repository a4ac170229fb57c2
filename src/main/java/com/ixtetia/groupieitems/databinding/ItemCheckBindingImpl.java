/*
 * Applies four values to the root CheckBox: text, enabled state, checked state and the change
 * listener. Each setter stores its value, ORs in its bit (0x1 primary, 0x2 checked, 0x4 isEnabled,
 * 0x8 onCheckChanged) and requests a rebind. invalidateAll sets 0x10, which is part of every mask.
 * executeBindings snapshots and clears the flags under the lock, then applies only the outputs
 * whose own bit or 0x10 is set, in the order text, enabled, checked, listeners.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Binding for item_check.
 */
@SuppressWarnings("ALL") public class ItemCheckBindingImpl extends ItemCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookups are needed, because the only mapped view is the root CheckBox at slot 0.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.CheckBox mboundView0;

    public ItemCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.CheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies all four values, with null Booleans
        // becoming false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in each of the masks 0x11, 0x14, 0x12 and 0x18, so one pass
                // refreshes every output.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false; a value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        if (com.ixtetia.groupieitems.BR.primary == variableId) {
            setPrimary((java.lang.String) variable);
        }
        else if (com.ixtetia.groupieitems.BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (com.ixtetia.groupieitems.BR.isEnabled == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (com.ixtetia.groupieitems.BR.onCheckChanged == variableId) {
            setOnCheckChanged((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimary(java.lang.String Primary) {
        this.mPrimary = Primary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixtetia.groupieitems.BR.primary);
        super.requestRebind();
    }
    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass changes the checked state alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixtetia.groupieitems.BR.checked);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(java.lang.Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            // Only bit 0x4 is set, so the next pass calls setEnabled and nothing else.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.ixtetia.groupieitems.BR.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setOnCheckChanged(android.widget.CompoundButton.OnCheckedChangeListener OnCheckChanged) {
        this.mOnCheckChanged = OnCheckChanged;
        synchronized(this) {
            // Only bit 0x8 is set, so the next pass replaces the listeners without touching text
            // or state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.ixtetia.groupieitems.BR.onCheckChanged);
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
        // The fields are read after the flags are cleared; a setter racing with this pass leaves a
        // new bit for the next one.
        java.lang.String Primary = mPrimary;
        java.lang.Boolean Checked = mChecked;
        java.lang.Boolean IsEnabled = mIsEnabled;
        android.widget.CompoundButton.OnCheckedChangeListener OnCheckChanged = mOnCheckChanged;
        // 0x11 combines primary 0x1 with full refresh 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, Primary);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns null into false: with mIsEnabled unset, the box is disabled.
            this.mboundView0.setEnabled(safeUnbox(IsEnabled));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 covers the checked bit and full refresh. In a pass that changes both checked
            // state and listener, the state is set first, so the new listener is not called for
            // that change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, safeUnbox(Checked));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // 0x18 covers the listener bit and full refresh. The null third argument attaches no
            // two-way binding listener, so checked changes reach only OnCheckChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView0, OnCheckChanged, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primary
        flag 1 (0x2L): checked
        flag 2 (0x4L): isEnabled
        flag 3 (0x8L): onCheckChanged
        flag 4 (0x10L): null
    flag mapping end*/
}
