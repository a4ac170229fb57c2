/*
 * Concrete binding for the bank account row. It locates the root LinearLayout and the fifteen
 * id-tagged views in one mapBindings pass and hands them to the base constructor. The layout binds
 * no variables and observes no fields, so its dirty flag only reports pending work until the first
 * executeBindings call clears it.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class BankAccountItemBindingImpl extends BankAccountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 hold the id-tagged views and slot 0 holds the root, which is why
        // mapBindings is asked for 16 slots. Each slot number here must match the index cast in
        // the private constructor; for example, divider is slot 10 and is read from bindings[10].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.shimmer_logo, 3);
        sViewsWithIds.put(R.id.shimmer_layout, 4);
        sViewsWithIds.put(R.id.logo_view, 5);
        sViewsWithIds.put(R.id.text_bank_acronym, 6);
        sViewsWithIds.put(R.id.text_primary, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.layout_pay_split, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.text_pay_split, 11);
        sViewsWithIds.put(R.id.text_secondary, 12);
        sViewsWithIds.put(R.id.switch_type, 13);
        sViewsWithIds.put(R.id.text_remainder, 14);
        sViewsWithIds.put(R.id.drag_handle, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BankAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BankAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable objects to watch, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.ixtetia.bankaccount.RadioGroupPaySplit) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.ixtetia.bankaccount.EditTextPaySplit) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag registers this binding on the root.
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
        // No variable ids are handled. The method returns true for every id and keeps no reference
        // to the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag. There are no expressions to evaluate, so a rebind changes no view,
        // and hasPendingBindings turns false afterwards.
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
