/*
 * Concrete binding for the identity selection layout. Static tables tell mapBindings that slot 1
 * holds the included template_empty_state layout and slots 2 to 14 hold views with ids, and the
 * filled array is cast slot by slot into the parent's fields. The included binding is tracked as
 * local field 0: invalidation, pending checks, the lifecycle owner and execution are all passed on
 * to it. A whole-object change in it sets dirty flag 0x1L. The layout has no variables of its own,
 * so executeBindings only clears mDirtyFlags and runs the included binding's pending work.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

public class FragmentIdentitySelectBindingImpl extends FragmentIdentitySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 15-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits under slot 0, the root, and its binding goes into slot 1; R here is
        // com.ixtetia.resources.R, where the included layout lives.
        sIncludes.setIncludes(0, 
            new String[] {"template_empty_state"},
            new int[] {1},
            new int[] {R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        // Ids are fully qualified because the imported R belongs to the resources package.
        sViewsWithIds.put(com.zalnevan.fragments.R.id.app_bar_identity_select, 2);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.button_close, 3);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.dialog_title, 4);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.button_confirm, 5);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.card_search, 6);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.search_view, 7);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.swipe_layout, 8);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_identity_select, 9);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.card_footer, 10);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.button_select_all, 11);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.button_deselect_all, 12);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.button_view_selected, 13);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.fragment_loader, 14);
    }

    public FragmentIdentitySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, the included binding, and thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentIdentitySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included empty-state binding, observed as field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            );
        this.container.setTag(null);
        // Registers the included binding as contained in this one, so its rebinds are coordinated
        // with this binding.
        setContainedBinding(this.emptyStateIdentitySelect);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag; 0x1L is kept for changes reported by the included
                // binding.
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
        // Pending work in the included binding counts as pending here.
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
        // Only BR._all, a change of the whole included binding, marks it dirty; other field ids
        // return false and change nothing.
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
            // Flags are cleared under the lock before the child runs, so an invalidation that
            // arrives meanwhile sets fresh flags instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyStateIdentitySelect);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyStateIdentitySelect
        flag 1 (0x2L): null
    flag mapping end*/
}
