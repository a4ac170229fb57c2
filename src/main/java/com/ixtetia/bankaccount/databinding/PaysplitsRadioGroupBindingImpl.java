/*
 * Binds the paysplits_radio_group layout, which declares no variables. mapBindings fills three
 * slots: the root RadioGroup at 0, and the fixed and percentage buttons at 1 and 2 through
 * sViewsWithIds. The constructor exposes these slots as fields. The single dirty bit 0x1 is set by
 * invalidateAll and cleared by executeBindings, which updates no views.
 */
package com.ixtetia.bankaccount.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PaysplitsRadioGroupBindingImpl extends PaysplitsRadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtetia.bankaccount.R.id.fixed, 1);
        sViewsWithIds.put(com.ixtetia.bankaccount.R.id.percentage, 2);
    }

    public PaysplitsRadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots cover the root plus the two mapped buttons; the indices must match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaysplitsRadioGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots means nothing is observed, so onFieldChange has no slots to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[0]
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
        // Clearing the bit under the lock is the pass's only effect, and hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
