/*
 * Binds the preloaded identity selection screen by mapping thirteen slots out of the inflated
 * tree, passing twelve of them to the parent's fields and keeping the included empty-state binding
 * in step. Dirty bits in one long drive the work. invalidateAll and the included binding's
 * whole-object changes set them, and hasPendingBindings reads them together with the included
 * binding's state. executeBindings clears them and runs that binding's pending work. No layout
 * variables exist, so no view property is written.
 */
package com.ixtetia.selection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.selection.BR;
import com.ixtetia.selection.R;

public class FragmentIdentitySelectPreloadedBindingImpl extends FragmentIdentitySelectPreloadedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: slot 0 is the root, which also holds the include, whose binding goes to
        // slot 1; the views with ids take slots 2 to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"template_empty_state"},
            new int[] {1},
            new int[] {com.ixtetia.resources.R.layout.template_empty_state});
        // Each id is mapped to its slot, and the constructor casts the same slots back, e.g.
        // button_select_all from slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_identity_select, 2);
        sViewsWithIds.put(R.id.button_close, 3);
        sViewsWithIds.put(R.id.dialog_title, 4);
        sViewsWithIds.put(R.id.button_confirm, 5);
        sViewsWithIds.put(R.id.card_search, 6);
        sViewsWithIds.put(R.id.search_view, 7);
        sViewsWithIds.put(R.id.recycler_view_identity_select, 8);
        sViewsWithIds.put(R.id.card_footer, 9);
        sViewsWithIds.put(R.id.button_select_all, 10);
        sViewsWithIds.put(R.id.button_deselect_all, 11);
        sViewsWithIds.put(R.id.button_view_selected, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentIdentitySelectPreloadedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the thirteen-slot array for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIdentitySelectPreloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observed field 0 for the included binding; arguments follow the parent's
        // alphabetical order, so slot 11 (button_deselect_all) comes before slot 10
        // (button_select_all).
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            );
        // Registers the included binding as observed field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.emptyStateIdentitySelect);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the fields are set, since invalidateAll calls into
        // emptyStateIdentitySelect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which has no variable behind it, forcing the next pass;
                // assigning rather than ORing drops any pending flag 0.
                mDirtyFlags = 0x2L;
        }
        emptyStateIdentitySelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts as pending here.
        if (emptyStateIdentitySelect.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        emptyStateIdentitySelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateIdentitySelect((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateIdentitySelect(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateIdentitySelect, int fieldId) {
        // Only BR._all is taken: flag 0 is ORed in, so 0x2 becomes 0x3, and true is returned; any
        // other fieldId returns false without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are zeroed under the lock before the included binding runs, so a change
            // reported during that run sets a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyStateIdentitySelect);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): emptyStateIdentitySelect
        flag 1 (0x2L): null
    flag mapping end*/
}
