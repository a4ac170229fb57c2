/*
 * Concrete binding for the schedule layout. It maps the root LinearLayout, a FrameLayout and three
 * identified views, and creates the included empty-state binding inside the FrameLayout. The outer
 * binding observes the nested binding as local field 0. A change there sets dirty flag 0x1, and
 * executeBindings then clears the flags and runs the nested binding's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass through to the nested binding as well.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zalnevan.fragments.BR;

public class WorkScheduleBindingImpl extends WorkScheduleBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. setIncludes says the view in slot 1 contains the
        // template_empty_state include, and that the include's binding goes into slot 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"template_empty_state"},
            new int[] {2},
            new int[] {com.ixtetia.resources.R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the identified views. Slot 0 is the root and slots 1 and 2 are taken
        // by the include.
        sViewsWithIds.put(com.zalnevan.fragments.R.id.work_schedule_title, 3);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.work_schedule_title_divider, 4);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.work_schedule_view_pager, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public WorkScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WorkScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the nested empty-state binding, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2]
            , (TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (com.ixtetia.workschedule.widget.WrapContentViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the nested binding to this one, so the outer binding is told when the nested one
        // changes.
        setContainedBinding(this.workScheduleEmptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the general invalidate flag. Flag 0 (0x1) is set only by changes
                // in the nested binding.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its views are refreshed when this one is.
        workScheduleEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the nested binding has work queued, even when this binding's own flags
        // are zero.
        if (workScheduleEmptyState.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its observers follow the same lifecycle.
        workScheduleEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the nested binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWorkScheduleEmptyState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWorkScheduleEmptyState(com.ixtetia.resources.databinding.TemplateEmptyStateBinding WorkScheduleEmptyState, int fieldId) {
        // Only a change to all of the nested binding's fields marks flag 0x1. Changes to single
        // fields are left for the nested binding to handle itself.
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
        // The flags are cleared first, then the nested binding runs any pending bindings of its
        // own.
        executeBindingsOn(workScheduleEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workScheduleEmptyState
        flag 1 (0x2L): null
    flag mapping end*/
}
