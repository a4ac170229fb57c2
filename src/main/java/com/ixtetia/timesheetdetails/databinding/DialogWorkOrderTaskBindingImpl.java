/*
 * Concrete binding for the work order task dialog. The public constructor has mapBindings collect
 * the root and ten id-tagged views into an eleven-slot array; the private one casts each slot into
 * the matching base field and keeps slot 0 as the root LinearLayout. With no declared variables,
 * binding state is a single dirty flag set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings.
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

public class DialogWorkOrderTaskBindingImpl extends DialogWorkOrderTaskBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A table from view id to array slot. The constructor casts bindings by these slots, so
     * renumbering here means updating those casts too.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, nonzero, so hasPendingBindings is true until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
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

    public DialogWorkOrderTaskBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eleven is one more than the highest slot, 10 for R.id.icon.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    /**
     * No variables exist, so the views are left untouched and only the flag is cleared.
     */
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

    /**
     * Returns true for any id and keeps nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private DialogWorkOrderTaskBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers: slot 1 (btn_negative)
        // goes first, slot 3 (btn_positive) second, and slot 5 (text_work_order_tasks_or) last.
        super(dataBindingComponent, view, 0, (ImageButton) bindings[1], (Button) bindings[3], (RelativeLayout) bindings[7], (EditText) bindings[6], (ImageView) bindings[10], (Spinner) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Sets the flag and requests a rebind so the new binding starts out pending.
        invalidateAll();
    }
}
