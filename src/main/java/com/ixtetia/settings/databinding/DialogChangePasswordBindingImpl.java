/*
 * Concrete binding for the change-password dialog. It finds the six views of the layout once,
 * passes five of them to the parent's fields and keeps the root LinearLayout itself. The layout
 * declares no variables or expressions, so the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ixtetia.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.settings.R;

public class DialogChangePasswordBindingImpl extends DialogChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these views
        // take slots 1 to 5 and mapBindings is asked for 6 entries.
        sViewsWithIds.put(R.id.edit_text_old_password, 1);
        sViewsWithIds.put(R.id.text_input_new_password, 2);
        sViewsWithIds.put(R.id.edit_text_new_password, 3);
        sViewsWithIds.put(R.id.text_input_confirm_password, 4);
        sViewsWithIds.put(R.id.edit_text_confirm_password, 5);
    }
    private final android.widget.LinearLayout mboundView0;

    public DialogChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: the confirm EditText is slot 5, new is
        // 3, old is 1, and the two TextInputLayouts are 4 and 2. The local field count is 0
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings runs before
        // the binding counts as up to date.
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
            // mDirtyFlags starts with all 64 bits set, and invalidateAll lowers it to 0x1. Any
            // nonzero value therefore means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses is the only work done
            // here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
