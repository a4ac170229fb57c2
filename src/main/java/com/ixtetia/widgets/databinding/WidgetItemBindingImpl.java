/*
 * Concrete binding for widget_item. It pulls the root ConstraintLayout and four child views out of
 * the inflated tree by id and passes the children to the base class in that class's parameter
 * order. No variables or observed fields exist, so the dirty flag only records whether a first
 * pass is still pending. invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reads it under a lock on this.
 */
package com.ixtetia.widgets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.widgets.R;

public class WidgetItemBindingImpl extends WidgetItemBinding {

    /**
     * Null because widget_item includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers: toggle 1, icon 2, title 3, drag_handle 4. Slot 0 is the root.
        sViewsWithIds.put(R.id.toggle, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.drag_handle, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public WidgetItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WidgetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are traced into the base parameters as follows: bindings[4] (drag_handle) goes
        // to dragHandle, bindings[2] goes to icon, bindings[3] goes to title, and bindings[1] goes
        // to toggle. Renumbering the slots above requires matching edits here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root. setRootTag then stores this binding on the root view
        // so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one binding pass happens after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock to pair with the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is reported as set, although no value is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so nothing ever requests a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, resetting the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
