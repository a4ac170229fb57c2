/*
 * Concrete binding for item_document_detail. mapBindings fills six slots: the root LinearLayout in
 * 0, and the switch, divider, icon and two text views in 1 to 5, which the constructor passes to
 * the base class. Without variables or expressions, the dirty flags only record a pending rebind.
 * invalidateAll sets bit 0x1 and schedules a pass, hasPendingBindings reports any set bit, and
 * executeBindings clears the flags.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Binding for item_document_detail.
 */
@SuppressWarnings("ALL") public class ItemDocumentDetailBindingImpl extends ItemDocumentDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay in step with the casts in the private constructor, which reads
        // the view at R.id.check_box as a SwitchCompat.
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.text_primary, 4);
        sViewsWithIds.put(R.id.text_secondary, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemDocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDocumentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker mapBindings used to find the root; the root is then tagged with this
        // binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones field initializer, so the flags end as 0x1 with a first pass
        // scheduled.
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
