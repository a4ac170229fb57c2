/*
 * Builds the concrete dialog_work_order_task binding. A static table assigns slots 1 to 10 to the
 * view ids, and mapBindings fills an 11-slot array, with slot 0 holding the root LinearLayout. The
 * constructor then hands each slot to the abstract parent in its parameter order. No variables or
 * observed fields exist, so binding work amounts to setting and clearing one dirty flag.
 */
package com.ixtetia.resources.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;

public class DialogWorkOrderTaskBindingImpl extends DialogWorkOrderTaskBinding {

    /**
     * No included layouts need to be resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.text_work_order_task_title, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
        sViewsWithIds.put(R.id.spinner_work_order_tasks, 4);
        sViewsWithIds.put(R.id.text_work_order_tasks_or, 5);
        sViewsWithIds.put(R.id.edit_text_work_order_tasks, 6);
        sViewsWithIds.put(R.id.dialog_work_order_task_layout_time, 7);
        sViewsWithIds.put(R.id.text_primary, 8);
        sViewsWithIds.put(R.id.text_secondary, 9);
        sViewsWithIds.put(R.id.icon, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public DialogWorkOrderTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots cover the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogWorkOrderTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false. For example, slot 1 (btn_negative) becomes btnNegative and slot 10
        // (icon) becomes icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that the mapper checked. setRootTag then attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so it narrows the
        // flags to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Nothing is stored for any id, and true is reported regardless.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Clearing the flags is the only work done, so hasPendingBindings turns false once this
        // runs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
