/*
 * Concrete binding for fragment_compliance. mapBindings walks the inflated tree into 16 slots: the
 * root FrameLayout in slot 0, the included empty-state binding in slot 1 and the identified views
 * in slots 2 to 15, and the constructor hands them to the base class. The layout binds no
 * variables, so the only work is keeping the included binding in step. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it. Bit 0x1 marks a
 * full change the included binding reports through onFieldChange, and bit 0x2 marks invalidateAll.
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
 * Binding of fragment_compliance: the filter backdrop, the report list, the empty state and the generate button; no variables.
 */
public class FragmentComplianceBindingImpl extends FragmentComplianceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include sits under slot 9, the foreground ConstraintLayout, and its binding goes to
        // slot 1. The 16 matches the size of the slot array.
        sIncludes.setIncludes(9, new String[] {"template_empty_state"}, new int[] {1}, new int[] {R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_generate_report, 2);
        sViewsWithIds.put(R.id.layout_background, 3);
        sViewsWithIds.put(R.id.layout_filter_date, 4);
        sViewsWithIds.put(R.id.layout_filter_project, 5);
        sViewsWithIds.put(R.id.layout_filter_qualification, 6);
        sViewsWithIds.put(R.id.layout_filter_role, 7);
        sViewsWithIds.put(R.id.layout_filter_terminated, 8);
        sViewsWithIds.put(R.id.recycler_view_compliance, 10);
        sViewsWithIds.put(R.id.switch_terminated, 11);
        sViewsWithIds.put(R.id.text_date_selection, 12);
        sViewsWithIds.put(R.id.text_project_selection, 13);
        sViewsWithIds.put(R.id.text_qualification_selection, 14);
        sViewsWithIds.put(R.id.text_role_selection, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentComplianceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentComplianceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, the included binding, which onFieldChange
        // receives as local field id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[2]
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the included binding as contained in this one, so the rebinds it requests run
        // through this binding.
        setContainedBinding(this.emptyStateCompliance);
        this.layoutForeground.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        // Runs after the field initializer has set every bit, so the flags become 0x2 and the
        // included binding is invalidated too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        emptyStateCompliance.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, even when this binding's own flags
        // are clear.
        if (emptyStateCompliance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateCompliance((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateCompliance(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyStateCompliance, int fieldId) {
        // Only a notification for all fields counts; any specific field id returns false and
        // leaves the flags unchanged.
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
        emptyStateCompliance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending bindings.
        executeBindingsOn(emptyStateCompliance);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
