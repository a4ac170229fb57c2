/*
 * Wraps an inflated item layout by finding its root ConstraintLayout and eight child views by id,
 * then hands the children to the base binding's public fields. The static table gives each id a
 * slot. mapBindings walks the view tree to fill a nine-slot array, and the private constructor
 * casts those slots into the parent constructor's arguments. One dirty-flag word controls
 * rebinding: construction and invalidateAll set it, hasPendingBindings reads it, and
 * executeBindings clears it without writing to any view.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

public class ItemOnTheseDatesBindingImpl extends ItemOnTheseDatesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor. For example,
        // circle_icon is slot 3, which becomes the first ImageView argument. Slot 0 stays reserved
        // for the root.
        sViewsWithIds.put(R.id.icon_container, 1);
        sViewsWithIds.put(R.id.cross_icon, 2);
        sViewsWithIds.put(R.id.circle_icon, 3);
        sViewsWithIds.put(R.id.minus_icon, 4);
        sViewsWithIds.put(R.id.text_container, 5);
        sViewsWithIds.put(R.id.text_primary_top, 6);
        sViewsWithIds.put(R.id.text_primary_bottom, 7);
        sViewsWithIds.put(R.id.text_secondary, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOnTheseDatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus the eight id entries above, so adding an id there means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOnTheseDatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks work as pending and asks for a rebind, so a new binding reports hasPendingBindings
        // as true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags start with every bit set. This narrows them to 1, and only zero means
                // nothing is pending. Writes happen under this object's lock, the same lock
                // hasPendingBindings and executeBindings use.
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
        // Accepts any id and value, stores nothing, and returns true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change calls for a rebind; the constructor passes
        // 0 local fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect, since no view values are set here; a rebind
            // just ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
