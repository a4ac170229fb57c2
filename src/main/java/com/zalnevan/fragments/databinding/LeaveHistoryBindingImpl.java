/*
 * Binds the leave history screen: a LinearLayout root, a FrameLayout that hosts the empty-state
 * template, and a title, divider and bar chart found by id. The constructor maps the view tree
 * into a six-slot array, hands the typed views to the superclass, links the included binding and
 * marks everything dirty. Pending work is tracked both in mDirtyFlags and in the included binding.
 * executeBindings clears the local bits and then forwards to the include, because the layout binds
 * no variables of its own.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.BR;

public class LeaveHistoryBindingImpl extends LeaveHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots cover indices 0 to 5. Slot 1, the FrameLayout, hosts the include, and the
        // include's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1,
            new String[] {"template_empty_state"},
            new int[] {2},
            new int[] {R.layout.template_empty_state});
        // Views looked up by id fill slots 3 to 5. For example, chart_leave_history becomes
        // bindings[5], which is passed below as the BarChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalnevan.fragments.R.id.leave_history_title, 3);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.leave_history_title_divider, 4);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.chart_leave_history, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;

    // 0x1: leaveHistoryEmptyState changed, 0x2: everything invalidated
    private long mDirtyFlags = -1L;


    public LeaveHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LeaveHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included empty-state binding, which
        // is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (TemplateEmptyStateBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Registers the include as a child, so its rebinds are driven through this binding.
        setContainedBinding(this.leaveHistoryEmptyState);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set and a rebind requested, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so a full refresh also reaches the empty-state
        // views.
        leaveHistoryEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Local flags at zero are not enough, because pending work inside the include also counts.
        if (leaveHistoryEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeaveHistoryEmptyState((TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeaveHistoryEmptyState(TemplateEmptyStateBinding LeaveHistoryEmptyState, int fieldId) {
        // Only a BR._all notice from the include sets bit 0x1. Any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the include observes with this binding's lifecycle.
        leaveHistoryEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the include runs, so a change that arrives
            // during execution sets bits that remain for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(leaveHistoryEmptyState);
    }
}
