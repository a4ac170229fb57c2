/*
 * Binds the availability fragment layout: a root FrameLayout, an add-date button, a recycler view
 * and an included empty-state template whose own binding sits inside this one. The layout declares
 * no variables, so there are only two dirty bits: 0x1 is set when the nested binding reports a
 * full change, and 0x2 marks a full refresh. The constructor maps the inflated views into a slot
 * array, hands the typed slots to the parent, links the nested binding and schedules a first
 * rebind. Each later rebind clears the flags and passes execution on to the nested binding.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;

public class FragmentAvailabilityBindingImpl extends FragmentAvailabilityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at slot 0 (the root) and fills slot 1 of the four-slot
        // array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"template_empty_state"}, new int[] {1}, new int[] {com.ixtetia.resources.R.layout.template_empty_state});
        // These views are found only by id and get no expressions: the add-date button goes to
        // slot 2 and the recycler view to slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnevan.fragments.R.id.button_add_date, 2);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_availability, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAvailabilityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the four slots in the order the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAvailabilityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the nested binding, which is the
        // only case that onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Linking the included binding to this one lets its changes reach this binding as field 0.
        setContainedBinding(this.emptyStateAvailability);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it replaces any earlier bits with the
                // single full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so one call refreshes both layouts.
        emptyStateAvailability.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own flags are zero.
        if (emptyStateAvailability.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so this returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to the nested binding so that both observe their data under one
        // lifecycle.
        emptyStateAvailability.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateAvailability((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateAvailability(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateAvailability, int fieldId) {
        // Only a whole-object change counts: any other field id returns false and leaves the flags
        // unchanged.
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
            // There are no expressions to evaluate here, so clearing the flags is the whole local
            // pass before the nested binding runs its own.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyStateAvailability);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyStateAvailability
        flag 1 (0x2L): null
    flag mapping end*/
}
