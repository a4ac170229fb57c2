/*
 * Concrete payslip_item binding. It maps the RelativeLayout root and five id-tagged views into a
 * six-slot array and feeds them to the superclass in parameter order. With no variables or
 * observables, the dirty flag only says whether the initial or a forced rebind is pending.
 * executeBindings clears it and does nothing else.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class PayslipItemBindingImpl extends PayslipItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot table: textview_container 1, text_primary 2, text_secondary 3, expand_arrow 4,
        // divider_bottom 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textview_container, 1);
        sViewsWithIds.put(R.id.text_primary, 2);
        sViewsWithIds.put(R.id.text_secondary, 3);
        sViewsWithIds.put(R.id.expand_arrow, 4);
        sViewsWithIds.put(R.id.divider_bottom, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;


    public PayslipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root plus five ids; adding a view means growing this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PayslipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order versus slots: dividerBottom from 5, expandArrow from 4, textPrimary from
        // 2, textSecondary from 3, and textviewContainer from 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first pass.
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
        // Zero local fields means there are never observable changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
}
