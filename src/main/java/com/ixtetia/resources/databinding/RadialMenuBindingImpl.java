/*
 * Builds the concrete radial_menu binding. Seven view ids map to slots 1 to 7, and mapBindings
 * fills an 8-slot array whose slot 0 is the root FrameLayout. The slots are passed to the parent
 * in its sorted parameter order. With no variables or observed fields, the single dirty flag is
 * the only state.
 */
package com.ixtetia.resources.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;

public class RadialMenuBindingImpl extends RadialMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_menu, 1);
        sViewsWithIds.put(R.id.center, 2);
        sViewsWithIds.put(R.id.item_one, 3);
        sViewsWithIds.put(R.id.item_two, 4);
        sViewsWithIds.put(R.id.item_three, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.text_label, 7);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public RadialMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots cover the root plus the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RadialMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent: item_three is slot 5 but is passed fourth, as
        // itemThree, ahead of item_two in slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag used for mapper matching, then setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because the layout has no variables that need their
                // own bits.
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
        // Every id is accepted, and nothing is stored.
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
            // Clearing the flags is all that executeBindings does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
