/*
 * Binds the timesheet-detail-with-warning row layout. The static table gives each child view a
 * slot, and the public constructor has the library fill a seven-slot array from the inflated tree.
 * The private constructor then hands those slots to the superclass and tags the root. No variables
 * or observable fields are tracked, so the dirty flag only records that a rebind was requested,
 * and executeBindings just clears it.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetia.timesheetdetails.R;

public class ItemTimesheetDetailWithWarningBindingImpl extends ItemTimesheetDetailWithWarningBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slot 0 is kept for the root
        // ConstraintLayout, which is why mapBindings is asked for 7 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_primary, 1);
        sViewsWithIds.put(R.id.text_secondary, 2);
        sViewsWithIds.put(R.id.text_warning, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.text_scheduled_time, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimesheetDetailWithWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimesheetDetailWithWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's parameter order, not slot order: slot 6 (the divider View)
        // comes first, then slot 4 (the ImageView), then slots 1, 5, 2 and 3. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root. That is
        // how DataBindingUtil.findBinding in the item listeners gets the binding back from a
        // clicked view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
