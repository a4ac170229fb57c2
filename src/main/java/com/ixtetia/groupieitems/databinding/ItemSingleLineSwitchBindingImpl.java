/*
 * Builds the switch-row binding by collecting the RelativeLayout root, icon, text and SwitchCompat
 * from the inflated tree into one array and passing the three child views up to the parent
 * constructor. A dirty-flag word, guarded by the object lock, tracks whether a rebind is pending.
 * Nothing is bound from variables, so executeBindings only clears it.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public class ItemSingleLineSwitchBindingImpl extends ItemSingleLineSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_start, 1);
        sViewsWithIds.put(R.id.text, 2);
        // Slots are icon 1, text 2, switch 3 and root 0, so mapBindings is asked for four entries.
        sViewsWithIds.put(R.id.item_switch, 3);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ItemSingleLineSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSingleLineSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
