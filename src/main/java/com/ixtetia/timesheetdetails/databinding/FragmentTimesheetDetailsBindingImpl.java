/*
 * Concrete binding for fragment_timesheet_details that finds its twenty-four views once and never
 * updates them, since the layout has no variables or observed fields. The static table maps each
 * view id to a slot in the array that mapBindings fills. The private constructor then casts each
 * slot to its view type and passes the results to the parent in the parent's parameter order.
 * After that it tags the root and calls invalidateAll, which schedules a pass of executeBindings
 * that only clears the dirty flag.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public class FragmentTimesheetDetailsBindingImpl extends FragmentTimesheetDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 24 follow the order of the views in the layout, and slot 0 is left for the
        // root ConstraintLayout.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.timesheet_details_timesheet_btn, 3);
        sViewsWithIds.put(R.id.timesheet_details_timesheet_badge, 4);
        sViewsWithIds.put(R.id.timesheet_details_asset_btn, 5);
        sViewsWithIds.put(R.id.timesheet_details_asset_badge, 6);
        sViewsWithIds.put(R.id.timesheet_details_additional_btn, 7);
        sViewsWithIds.put(R.id.timesheet_details_additional_badge, 8);
        sViewsWithIds.put(R.id.layout_timesheet_status, 9);
        sViewsWithIds.put(R.id.image_timesheet_status, 10);
        sViewsWithIds.put(R.id.text_timesheet_status, 11);
        sViewsWithIds.put(R.id.text_timesheet_status_reason, 12);
        sViewsWithIds.put(R.id.image_timesheet_source, 13);
        sViewsWithIds.put(R.id.text_timesheet_source, 14);
        sViewsWithIds.put(R.id.tab_layout, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
        sViewsWithIds.put(R.id.button_layout, 17);
        sViewsWithIds.put(R.id.button_update, 18);
        sViewsWithIds.put(R.id.button_submit, 19);
        sViewsWithIds.put(R.id.button_approve, 20);
        sViewsWithIds.put(R.id.button_reject, 21);
        sViewsWithIds.put(R.id.button_delete, 22);
        sViewsWithIds.put(R.id.button_withdraw, 23);
        // This is the only id written in camelCase; the key has to match the layout's id exactly
        // or the slot stays empty.
        sViewsWithIds.put(R.id.fabEdit, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTimesheetDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 views listed in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentTimesheetDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers and parameter order differ: the parent takes fields alphabetically, so
        // bindings[20] comes first. Tracing it through, button_approve maps to 20, bindings[20]
        // goes to buttonApprove, and then button_delete maps to 22 for buttonDelete. Each cast
        // must match the view's real class, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[23]
            , (android.view.View) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (com.ixtetia.timesheetdetails.components.TimesheetViewPager) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared here before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because nothing beyond this one all-or-nothing state is
                // tracked.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value, because the binding has no variables
            // to set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so finishing a pass only means clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
