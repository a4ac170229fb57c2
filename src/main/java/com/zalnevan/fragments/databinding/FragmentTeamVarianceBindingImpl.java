/*
 * Concrete binding for fragment_team_variance. mapBindings fills 6 slots: the root FrameLayout in
 * 0, the included empty-state binding in 1, and the date range container, foreground layout, list
 * and search view in 2 to 5. The binding accepts two LiveData variables, isLoading and viewstate,
 * and stores and announces each by its BR id without setting a dirty bit. Invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to the included binding. A full
 * change reported by that binding sets bit 0x1 here, and bit 0x2 marks invalidateAll.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Binding of fragment_team_variance: the date range, search view and list over an empty state; no variables.
 */
public class FragmentTeamVarianceBindingImpl extends FragmentTeamVarianceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a direct child of the root in slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[] {"template_empty_state"}, new int[] {1}, new int[] {R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_date_range, 2);
        sViewsWithIds.put(R.id.layout_foreground, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.search_view, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTeamVarianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTeamVarianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            );
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.emptyStateVarianceListing);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and invalidates the included binding as
        // well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        emptyStateVarianceListing.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work also counts as pending here.
        if (emptyStateVarianceListing.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value that is not a LiveData throws ClassCastException, but the element type is not
        // checked by these casts.
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.lifecycle.LiveData<Boolean>) variable);
        }
        else if (BR.viewstate == variableId) {
            setViewstate((androidx.lifecycle.LiveData<com.zalnevan.fragments.variance.TeamVarianceViewModel.ViewState>) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that the variable was not set.
            return false;
        }
        return true;
    }

    /**
     * The layout binds no expression to the two variables; they are kept for getIsLoading and
     * getViewstate.
     */
    @Override
    public void setIsLoading(@Nullable androidx.lifecycle.LiveData<Boolean> IsLoading) {
        this.mIsLoading = IsLoading;
        // Notifies property-change callbacks registered on this binding. No dirty bit is set, so
        // no rebind is requested.
        notifyPropertyChanged(BR.isLoading);
    }

    @Override
    public void setViewstate(@Nullable androidx.lifecycle.LiveData<com.zalnevan.fragments.variance.TeamVarianceViewModel.ViewState> Viewstate) {
        this.mViewstate = Viewstate;
        notifyPropertyChanged(BR.viewstate);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateVarianceListing((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateVarianceListing(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateVarianceListing, int fieldId) {
        // Only a change of all fields marks bit 0x1; other field ids return false.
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
        // The owner is passed on so the included binding uses the same lifecycle.
        emptyStateVarianceListing.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then runs whatever the included binding has pending.
        executeBindingsOn(emptyStateVarianceListing);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
