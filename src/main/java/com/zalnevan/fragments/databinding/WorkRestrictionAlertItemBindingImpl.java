/*
 * Concrete binding for the alert item layout. It finds the thirteen identified views and the root
 * ConstraintLayout in one mapBindings pass, then passes them to the parent constructor. One
 * dirty-flag word tracks whether a rebind is pending. The layout binds no variables and observes
 * no fields, so running the bindings only clears that word. Construction ends with invalidateAll,
 * which marks the binding dirty and requests a rebind.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

public class WorkRestrictionAlertItemBindingImpl extends WorkRestrictionAlertItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids start at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.breach_divider, 1);
        sViewsWithIds.put(R.id.breach_type, 2);
        sViewsWithIds.put(R.id.breach_policy_header, 3);
        sViewsWithIds.put(R.id.breach_policy_name, 4);
        sViewsWithIds.put(R.id.breach_policy_type, 5);
        sViewsWithIds.put(R.id.breach_hours_worked_header, 6);
        sViewsWithIds.put(R.id.breach_hours_worked_text, 7);
        sViewsWithIds.put(R.id.breach_scheduled_hours_header, 8);
        sViewsWithIds.put(R.id.breach_scheduled_hours_text, 9);
        sViewsWithIds.put(R.id.breach_field_header, 10);
        sViewsWithIds.put(R.id.breach_field_text, 11);
        sViewsWithIds.put(R.id.breach_date_header, 12);
        sViewsWithIds.put(R.id.breach_date_text, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WorkRestrictionAlertItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus thirteen id entries in slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WorkRestrictionAlertItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. Each cast reads the slot set in
        // sViewsWithIds. For example, breachDateHeader comes from slot 12 because
        // R.id.breach_date_header maps to 12.
        super(bindingComponent, root, 0
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (android.view.View) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding sets. Any non-zero value makes
                // hasPendingBindings return true until executeBindings clears it. The field also
                // starts as all ones, so the binding is pending even before this runs.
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
            // There are no expressions to evaluate, so a rebind only resets the dirty word to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
