/*
 * Concrete binding for leave_application_item. mapBindings fills a six-slot array with the
 * RelativeLayout root and five id'd views. The private constructor passes the five views to the
 * base class and keeps the root in a private field. Nothing is data-bound, so the dirty flag only
 * marks that a rebind is pending. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class LeaveApplicationItemBindingImpl extends LeaveApplicationItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run text_primary 1, view_switcher 2, text_secondary 3, edit_text_secondary 4, icon
        // 5; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_primary, 1);
        sViewsWithIds.put(R.id.view_switcher, 2);
        sViewsWithIds.put(R.id.text_secondary, 3);
        sViewsWithIds.put(R.id.edit_text_secondary, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LeaveApplicationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeaveApplicationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: editTextSecondary from slot 4,
        // icon from 5, textPrimary from 1, textSecondary from 3 and viewSwitcher from 2.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ViewSwitcher) bindings[2]
            );
        // Slot 0 is the root, which must be a RelativeLayout for this cast.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root tag mapBindings used, so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag, so the first frame runs executeBindings.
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
            // True until executeBindings runs after construction or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for every variable id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
