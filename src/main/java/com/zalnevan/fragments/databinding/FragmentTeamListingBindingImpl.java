/*
 * Connects the team listing layout to its included empty-state binding. The static tables give
 * mapBindings five slots: the LinearLayout root, the FrameLayout that wraps the include, the
 * include itself, and the search and recycler views found by id. As in the other list layouts,
 * invalidation, pending checks, lifecycle owner and execution also act on emptyStateTeamListing.
 * Bit 0x2 marks a full invalidation and bit 0x1 a whole-object change reported for the include.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

public class FragmentTeamListingBindingImpl extends FragmentTeamListingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the LinearLayout root, 1 the FrameLayout, 2 the included binding, 3 the
        // SearchView and 4 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The leading 1 places the include inside the FrameLayout in slot 1, not directly in the
        // root.
        sIncludes.setIncludes(1, new String[]{"template_empty_state"}, new int[]{2},
            new int[]{R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalnevan.fragments.R.id.search_view, 3);
        // These ids fill slots 3 and 4; the private constructor relies on those exact positions
        // for its casts.
        sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_team_listing, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentTeamListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTeamListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the recycler, comes before slot 3, the search view, to match the parent
        // constructor's parameter order. Swapping them would fail the casts.
        super(bindingComponent, root, 1
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            );
        // Marks the include as a binding contained in this one; local id 0 in onFieldChange refers
        // to it.
        setContainedBinding(this.emptyStateTeamListing);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Both wrapper views have their layout marker tags cleared once they are mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit. Bit 0x1 is reserved for changes reported for the
                // include.
                mDirtyFlags = 0x2L;
        }
        // Keeps the include's state in step, so one invalidation rebinds both.
        emptyStateTeamListing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include counts even when this binding's own flags are 0.
        if (emptyStateTeamListing.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateTeamListing((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateTeamListing(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateTeamListing, int fieldId) {
        // Only BR._all marks the include dirty (bit 0x1) and returns true. Any other fieldId
        // returns false with the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        emptyStateTeamListing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings immediately after clearing this binding's flags.
        executeBindingsOn(emptyStateTeamListing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyStateTeamListing
        flag 1 (0x2L): null
    flag mapping end*/
}
