/*
 * Concrete binding for item_notes: it finds the FrameLayout root and the notes EditText by walking
 * the inflated tree, then keeps a dirty-flag word that only marks whether a rebind is pending. No
 * layout variables or observed fields are bound, so executeBindings just clears the flag. The
 * object lock guards each read and write of that flag.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public class ItemNotesBindingImpl extends ItemNotesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is where mapBindings stores the view with this id; index 0 is the root, so the
        // array needs two slots.
        sViewsWithIds.put(R.id.edit_text_notes, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ItemNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding, so a later bind on the same view can return it.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
