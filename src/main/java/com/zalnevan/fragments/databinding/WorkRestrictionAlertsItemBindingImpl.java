/*
 * Concrete binding for the alerts item layout. It maps the four identified views and the root
 * CardView in one mapBindings pass, then passes them to the parent constructor. A single
 * dirty-flag word records whether a rebind is pending. The layout has no variables or observed
 * fields, so executing bindings just clears the word. Construction finishes with invalidateAll to
 * schedule the first rebind.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.R;

public class WorkRestrictionAlertsItemBindingImpl extends WorkRestrictionAlertsItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 go to the identified views, and slot 0 is left for the root CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_employee_name, 1);
        sViewsWithIds.put(R.id.shimmer_layout_profile_image, 2);
        sViewsWithIds.put(R.id.image_employee, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public WorkRestrictionAlertsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 5 covers the root in slot 0 plus the four id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WorkRestrictionAlertsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The casts follow sViewsWithIds: imageEmployee comes from slot 3
        // because R.id.image_employee maps to 3, and textEmployeeName comes from slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ShimmerFrameLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so later lookups from the view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this binding uses. hasPendingBindings stays true while it
                // is non-zero.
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
            // Nothing to evaluate, so a rebind only clears the dirty word.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
