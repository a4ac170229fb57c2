/*
 * Concrete binding for the dashboard widgets layout. It maps the root NestedScrollView and the two
 * RecyclerViews out of the inflated tree, passes the lists to the base class, and tracks a single
 * dirty bit. The layout declares no variables or observed fields, so executeBindings only clears
 * the flag, and setVariable returns true for every id. invalidateAll sets the bit and requests a
 * rebind, and hasPendingBindings reads the bit under the same lock on this. The flag field starts
 * with every bit set, and the constructor's invalidateAll narrows it to 1.
 */
package com.ixtetia.widgets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.widgets.R;

public class FragmentConfigureDashboardWidgetsBindingImpl extends FragmentConfigureDashboardWidgetsBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 is always the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view_dashboard_widgets lands in bindings[1] and recycler_view_more_widgets in
        // bindings[2]. The constructor's casts read exactly these indices, so both places must
        // change together.
        sViewsWithIds.put(R.id.recycler_view_dashboard_widgets, 1);
        sViewsWithIds.put(R.id.recycler_view_more_widgets, 2);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentConfigureDashboardWidgetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentConfigureDashboardWidgetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's layout tag is cleared here. setRootTag then stores this binding on the root
        // view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so executeBindings runs once on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, because there are no variables to track with other
                // bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag inside the lock so a concurrent invalidateAll or executeBindings is
            // seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every variableId is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flag is the whole pass and
            // hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
