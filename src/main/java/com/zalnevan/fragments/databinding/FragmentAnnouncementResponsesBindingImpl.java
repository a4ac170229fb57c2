/*
 * Binds the responses layout, whose root FrameLayout holds an included empty-state template, a
 * recycler view and a progress bar. The include table puts the template's binding in slot 1 and
 * the id table puts the other two views in slots 2 and 3. The template binding is tracked as
 * observed field 0, so its changes mark this binding dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the included binding too.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

public class FragmentAnnouncementResponsesBindingImpl extends FragmentAnnouncementResponsesBinding {

    /**
     * Size 4 matches the slot count. Inside slot 0, the include tagged template_empty_state
     * becomes slot 1 and is bound with the template layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"template_empty_state"},
            new int[] {1},
            new int[] {R.layout.template_empty_state});
        sViewsWithIds = new android.util.SparseIntArray();
        // R in this file is the resources module's class, so this module's ids are written with
        // the full package.
        sViewsWithIds.put(com.zalnevan.fragments.R.id.recyclerView, 2);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.progress_bar, 3);
    }

    /**
     * Bit 0x1 marks a change reported by emptyState; bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;

    public FragmentAnnouncementResponsesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentAnnouncementResponsesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observed slot 0 for emptyState.
        super(bindingComponent, root, 1
                , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                );
        // Makes this binding the container of the template binding, so the template's rebind
        // requests are routed through this binding.
        setContainedBinding(this.emptyState);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the template, so the next pass refreshes both.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending template counts as pending here, even when this binding's own flags are 0.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included template follows the same lifecycle owner.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is emptyState; any other slot reports no change.
                return onChangeEmptyState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyState, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true; any specific field
        // id returns false and changes nothing.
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
            mDirtyFlags = 0;
        }
        // The flags were cleared under the lock before this call, so a change that arrives while
        // the template runs its pending bindings marks this binding dirty again.
        executeBindingsOn(emptyState);
    }
}
