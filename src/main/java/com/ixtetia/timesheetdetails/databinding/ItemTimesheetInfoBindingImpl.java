/*
 * Binds the timesheet info row, whose root is a LinearLayout. It works the same way as the warning
 * row binding: a static id-to-slot table, a seven-slot array filled by mapBindings, and a
 * constructor that passes the slots up and tags the root. With no variables or observable fields,
 * a rebind only resets the dirty flag.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetia.timesheetdetails.R;

public class ItemTimesheetInfoBindingImpl extends ItemTimesheetInfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six child views take slots 1 to 6. Slot 0 is the LinearLayout root, read back below as
        // bindings[0].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timesheet_info_header, 1);
        sViewsWithIds.put(R.id.timesheet_info_date, 2);
        sViewsWithIds.put(R.id.timesheet_info_shift_duration, 3);
        sViewsWithIds.put(R.id.timesheet_info_worked_hours, 4);
        sViewsWithIds.put(R.id.timesheet_info_break_duration, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemTimesheetInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimesheetInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical field order. For example, slot 6
        // (divider) comes first and slot 1 (timesheetInfoHeader) comes fourth. Swapping two
        // TextView slots would still compile but wire the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root loses its layout tag and instead carries this binding, so findBinding can later
        // find it from any view inside the row.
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
