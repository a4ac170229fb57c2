/*
 * Concrete binding for the compliance row. It locates the root and the six id-carrying views
 * through mapBindings and hands the six views to the abstract constructor. Having no variables, it
 * uses a single dirty bit: invalidateAll sets it to 0x1 and requests a rebind. executeBindings
 * clears the bit without touching any view, so all view content comes from the caller.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Binding of item_employee_compliance; no variables.
 */
public class ItemEmployeeComplianceBindingImpl extends ItemEmployeeComplianceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 index the array from mapBindings, and slot 0 is the root LinearLayout,
        // which makes the 7 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_employee, 1);
        sViewsWithIds.put(R.id.image_status, 2);
        sViewsWithIds.put(R.id.progress_spinner, 3);
        sViewsWithIds.put(R.id.text_end, 4);
        sViewsWithIds.put(R.id.text_primary, 5);
        sViewsWithIds.put(R.id.text_secondary, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemEmployeeComplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEmployeeComplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound. Each cast must match the
        // view type in the layout, or it throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Rejects every variable id, because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the mask makes hasPendingBindings report false; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
