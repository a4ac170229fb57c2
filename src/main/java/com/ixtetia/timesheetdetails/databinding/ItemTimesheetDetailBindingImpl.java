/*
 * Concrete binding for the timesheet detail row. Nine view ids, including both barriers, are
 * mapped to slots 1 to 9, and mapBindings fills a ten-slot array that also holds the root. The
 * constructor casts each slot into the matching superclass field. With no variables or observed
 * fields, binding only sets and clears a single dirty bit.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public class ItemTimesheetDetailBindingImpl extends ItemTimesheetDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // text_primary takes slot 1 and vertical_barrier takes slot 9. Slot 0 stays reserved for
        // the root.
        sViewsWithIds.put(R.id.text_primary, 1);
        sViewsWithIds.put(R.id.text_compliance, 2);
        sViewsWithIds.put(R.id.text_secondary, 3);
        sViewsWithIds.put(R.id.text_tertiary, 4);
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.check_box, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.horizontal_barrier, 8);
        sViewsWithIds.put(R.id.vertical_barrier, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimesheetDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids, with 9 as the highest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTimesheetDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order rather than slot order. For example,
        // checkBox is first and reads slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            );
        // The root ConstraintLayout is in slot 0 and has no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. It stays set from construction until executeBindings
                // clears it.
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
        // Returns true for any id, while nothing is stored, because no variables are declared.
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
            // No view receives bound data, so clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
