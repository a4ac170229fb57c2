/*
 * Concrete binding for fragment_attachments. mapBindings places the root LinearLayout in slot 0
 * and the switch, list and button in slots 1 to 3, and the constructor passes those three to the
 * base class. The layout has no variables or expressions, so the dirty flag only records that a
 * rebind was requested. invalidateAll sets bit 0x1 and schedules a pass, hasPendingBindings
 * reports any set bit, and executeBindings clears the flag.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Binding for fragment_attachments.
 */
@SuppressWarnings("ALL") public class FragmentAttachmentsBindingImpl extends FragmentAttachmentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array, and slot 0 is kept for the root. That is why
        // 4 is passed to mapBindings as the array size.
        sViewsWithIds.put(R.id.switch_wifi_only, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.btn_action_all, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAttachmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, so the flags end as just 0x1 with a
        // first pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
