/*
 * Concrete binding for the availability item: it finds all nine views in one mapBindings pass,
 * passes them to the parent constructor and tracks rebinds in one dirty-flag word. With no
 * variables or observed fields, executeBindings only clears the flag, so the views' contents are
 * set by whoever holds the binding. The root has an id of its own and is kept as
 * layoutItemAvailability, not in a separate root field.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class ItemAvailabilityBindingImpl extends ItemAvailabilityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight ids take slots 1 to 8 and the root takes slot 0, so mapBindings is asked for 9
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_week_day, 1);
        sViewsWithIds.put(R.id.fab_availability, 2);
        sViewsWithIds.put(R.id.layout_availability_content, 3);
        sViewsWithIds.put(R.id.layout_text, 4);
        sViewsWithIds.put(R.id.text_availability, 5);
        sViewsWithIds.put(R.id.text_unavailable_times, 6);
        sViewsWithIds.put(R.id.icon_remove, 7);
        sViewsWithIds.put(R.id.icon_add, 8);
    }

    public ItemAvailabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, icon_add was put at 8, so bindings[8] becomes iconAdd, and the root
        // LinearLayout is bindings[0], which becomes layoutItemAvailability.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag before setRootTag records this binding on the same view.
        this.layoutItemAvailability.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and setting it marks the whole layout for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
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
        // No observables are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the only work, since no expressions read variables into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
