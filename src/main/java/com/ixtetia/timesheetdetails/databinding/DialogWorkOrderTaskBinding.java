package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

/**
 * Typed references to the views with ids in dialog_work_order_task, including the 'or' label that
 * the V2 layout lacks.
 */
public abstract class DialogWorkOrderTaskBinding extends ViewDataBinding {
    public final ImageButton btnNegative;
    public final Button btnPositive;
    public final RelativeLayout dialogWorkOrderTaskLayoutTime;
    public final EditText editTextWorkOrderTasks;
    public final ImageView icon;
    public final Spinner spinnerWorkOrderTasks;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final TextView textWorkOrderTaskTitle;
    public final TextView textWorkOrderTasksOr;

    /**
     * The four TextViews arrive in a fixed order: primary, secondary, title, then the 'or' label.
     * The Impl must pass them in that order.
     */
    public DialogWorkOrderTaskBinding(Object obj, View view, int i, ImageButton imageButton, Button button, RelativeLayout relativeLayout, EditText editText, ImageView imageView, Spinner spinner, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.btnNegative = imageButton;
        this.btnPositive = button;
        this.dialogWorkOrderTaskLayoutTime = relativeLayout;
        this.editTextWorkOrderTasks = editText;
        this.icon = imageView;
        this.spinnerWorkOrderTasks = spinner;
        this.textPrimary = textView;
        this.textSecondary = textView2;
        this.textWorkOrderTaskTitle = textView3;
        this.textWorkOrderTasksOr = textView4;
    }

    public static DialogWorkOrderTaskBinding bind(View view) {
        // Delegates with no binding component.
        return bind(view, null);
    }

    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static DialogWorkOrderTaskBinding bind(View view, Object obj) {
        // The view must be the root of an inflated dialog_work_order_task.
        return (DialogWorkOrderTaskBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_work_order_task);
    }

    @Deprecated
    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true, the inflated view is added to viewGroup at once.
        return (DialogWorkOrderTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_work_order_task, viewGroup, z, obj);
    }

    @Deprecated
    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent is given, so the root's XML layout parameters are dropped.
        return (DialogWorkOrderTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_work_order_task, (ViewGroup) null, false, obj);
    }
}
