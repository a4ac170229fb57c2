/*
 * Concrete binding for single_line_item. The public constructor asks mapBindings for a six-slot
 * array, placing five views by id through the static table and the tagged FrameLayout in slot 0.
 * The private constructor casts the slots onto the fields of SingleLineItemBinding. A dirty flag
 * guarded by the instance lock drives rebinds: invalidateAll sets it and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class SingleLineItemBindingImpl extends SingleLineItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are taken by id here and slot 0 by the tag, so the array size is 6. A new
        // id would need a new slot and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 1);
        sViewsWithIds.put(R.id.icon_start, 2);
        sViewsWithIds.put(R.id.text, 3);
        sViewsWithIds.put(R.id.icon_end, 4);
        sViewsWithIds.put(R.id.divider_bottom, 5);
    }

    public SingleLineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SingleLineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is routed to the parameter for the same view. For example, R.id.icon_end maps
        // to slot 4, and bindings[4] is passed as iconEnd, the third view parameter.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (View) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clears the binding tag on slot 0's view before setRootTag records this binding on the
        // root.
        this.shimmerLayout.setTag(null);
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
