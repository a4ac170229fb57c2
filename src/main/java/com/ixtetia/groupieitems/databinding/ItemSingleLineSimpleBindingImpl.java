/*
 * Binds item_single_line_simple by mapping its LinearLayout root, icon ImageView and TextView out
 * of the inflated tree into an array, then handing the two child views to the parent constructor.
 * A dirty-flag word, read and written under the object lock, records whether a rebind is pending.
 * With no variables or observed fields, executeBindings only resets it to zero.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public class ItemSingleLineSimpleBindingImpl extends ItemSingleLineSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_start, 1);
        // Slots 1 and 2 go to the icon and the text, and slot 0 is the root, which is why
        // mapBindings is asked for three entries.
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemSingleLineSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSingleLineSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
