/*
 * Exposes typed handles for the ten views of dialog_work_order_task and static factories that
 * inflate or bind it. Every factory passes R.layout.dialog_work_order_task to ViewDataBinding, and
 * the library creates the layout's binding subclass, whose constructor hands the views up to this
 * class. The one- and three-argument overloads forward to deprecated forms that add a null binding
 * component.
 */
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
     * Fields are filled by position, not by type, so the four TextView parameters must arrive in
     * exactly this order; swapping textPrimary and textSecondary still compiles but wires the
     * wrong view.
     */
    public DialogWorkOrderTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnNegative, Button btnPositive, RelativeLayout dialogWorkOrderTaskLayoutTime, EditText editTextWorkOrderTasks, ImageView icon, Spinner spinnerWorkOrderTasks, TextView textPrimary, TextView textSecondary, TextView textWorkOrderTaskTitle, TextView textWorkOrderTasksOr) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.dialogWorkOrderTaskLayoutTime = dialogWorkOrderTaskLayoutTime;
        this.editTextWorkOrderTasks = editTextWorkOrderTasks;
        this.icon = icon;
        this.spinnerWorkOrderTasks = spinnerWorkOrderTasks;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textWorkOrderTaskTitle = textWorkOrderTaskTitle;
        this.textWorkOrderTasksOr = textWorkOrderTasksOr;
    }

    /**
     * Binds a view already inflated from this layout, without a binding component.
     */
    public static DialogWorkOrderTaskBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a container.
     */
    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Lets the caller choose the parent that supplies layout params.
     */
    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DialogWorkOrderTaskBinding bind(View view, Object component) {
        // The cast relies on the library returning this layout's binding subclass.
        return (DialogWorkOrderTaskBinding) ViewDataBinding.bind(component, view, R.layout.dialog_work_order_task);
    }

    @Deprecated
    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is added to root at once.
        return (DialogWorkOrderTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_work_order_task, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogWorkOrderTaskBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return (DialogWorkOrderTaskBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_work_order_task, null, false, component);
    }
}
