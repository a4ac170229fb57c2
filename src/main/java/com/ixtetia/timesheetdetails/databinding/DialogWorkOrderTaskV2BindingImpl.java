/*
 * Concrete binding for the v2 work order task dialog. The public constructor has mapBindings
 * gather the root and nine id-tagged views into a ten-slot array, and the private one casts each
 * slot into the base fields, keeping slot 0 as the root LinearLayout. The layout declares no
 * variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and read one
 * dirty flag.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public class DialogWorkOrderTaskV2BindingImpl extends DialogWorkOrderTaskV2Binding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the private constructor casts by these
     * numbers, so renumbering one means changing its cast too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, nonzero, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.text_work_order_task_title, 2);
        sViewsWithIds.put(R.id.btn_positive, 3);
        sViewsWithIds.put(R.id.spinner_work_order_tasks, 4);
        sViewsWithIds.put(R.id.edit_text_work_order_tasks, 5);
        sViewsWithIds.put(R.id.dialog_work_order_task_layout_time, 6);
        sViewsWithIds.put(R.id.text_primary, 7);
        sViewsWithIds.put(R.id.text_secondary, 8);
        sViewsWithIds.put(R.id.icon, 9);
    }

    public DialogWorkOrderTaskV2BindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Ten slots: the root plus ids numbered 1 to 9.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private DialogWorkOrderTaskV2BindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Unlike DialogWorkOrderTaskBindingImpl, slot 5 here is edit_text_work_order_tasks, so
        // editTextWorkOrderTasks reads bindings[5] and the time layout bindings[6].
        super(dataBindingComponent, view, 0, (ImageButton) bindings[1], (Button) bindings[3], (RelativeLayout) bindings[6], (EditText) bindings[5], (ImageView) bindings[9], (Spinner) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
