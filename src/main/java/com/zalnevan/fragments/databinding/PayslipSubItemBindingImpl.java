/*
 * Concrete payslip_sub_item binding with a ConstraintLayout root and three views found by id. The
 * constructor fills a four-slot array, hands icon and both labels to the superclass, clears the
 * root tag and invalidates. No variables or observables exist, so the dirty flag alone tracks
 * pending work. executeBindings just resets that flag.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class PayslipSubItemBindingImpl extends PayslipSubItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot table: text_primary 1, text_secondary 2, icon 3, with the root in slot 0.
        sViewsWithIds.put(R.id.text_primary, 1);
        sViewsWithIds.put(R.id.text_secondary, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;


    public PayslipSubItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots cover the root plus the three ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PayslipSubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // icon is read from slot 3 even though it is the first view parameter; the labels follow
        // from slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 dirty and requests the first rebind.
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
        // With no tracked fields, every change notice is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire pass, because nothing is bound to expressions.
            mDirtyFlags = 0;
        }
    }
}
