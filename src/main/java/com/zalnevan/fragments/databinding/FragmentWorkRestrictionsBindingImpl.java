/*
 * Concrete binding for fragment_work_restrictions. mapBindings fills 5 slots: the root FrameLayout
 * in 0, the included empty-state binding in 1, and the list and two text views in 2 to 4. No
 * variables exist, so the class only keeps the included binding in step with its own dirty flags.
 * Bit 0x2 records invalidateAll, and bit 0x1 records a full change reported by the included
 * binding. Invalidation, pending checks, the lifecycle owner and execution are all forwarded to
 * that binding.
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
 * Binding of fragment_work_restrictions; no variables.
 */
public class FragmentWorkRestrictionsBindingImpl extends FragmentWorkRestrictionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is a direct child of the root in slot 0, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[] {"template_empty_state"}, new int[] {1}, new int[] {R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.text_error_message, 3);
        sViewsWithIds.put(R.id.text_primary, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWorkRestrictionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWorkRestrictionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included binding, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Makes the included binding send its rebind requests through this one.
        setContainedBinding(this.emptyStateWorkRestrictions);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and invalidates the included binding too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        emptyStateWorkRestrictions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with clear flags, this binding reports pending work while the included one has any.
        if (emptyStateWorkRestrictions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateWorkRestrictions((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateWorkRestrictions(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateWorkRestrictions, int fieldId) {
        // Only BR._all marks the flag; other field ids return false.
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
        emptyStateWorkRestrictions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the included binding runs its own pending bindings.
        executeBindingsOn(emptyStateWorkRestrictions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
