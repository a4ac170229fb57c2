/*
 * Concrete binding for paysplits_radio_group. The public constructor asks mapBindings for a
 * three-slot array, using the static id table to place the two radio buttons, and the private
 * constructor casts each slot onto the fields of PaysplitsRadioGroupBinding. A dirty flag guarded
 * by the instance lock drives rebinds: invalidateAll sets it and calls requestRebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class PaysplitsRadioGroupBindingImpl extends PaysplitsRadioGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each button's view id to its array slot. Slot 0 is left for the RadioGroup, which
        // is found by its binding tag, hence the size of 3 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fixed, 1);
        sViewsWithIds.put(R.id.percentage, 2);
    }

    public PaysplitsRadioGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaysplitsRadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the super constructor's parameter order. R.id.fixed goes to
        // slot 1 and so to fixed, and R.id.percentage goes to slot 2 and so to percentage.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[0]
            );
        this.toggle.setTag(null);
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
        // The local field count is 0, so no observed field exists whose change could need a
        // rebind.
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
