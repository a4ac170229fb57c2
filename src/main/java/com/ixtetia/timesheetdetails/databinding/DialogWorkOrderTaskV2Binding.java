/*
 * Exposes typed handles for the nine views of dialog_work_order_task_v2 and static factories that
 * inflate or bind it. It carries the same fields as DialogWorkOrderTaskBinding except
 * textWorkOrderTasksOr, and each factory passes R.layout.dialog_work_order_task_v2, for which the
 * library creates the layout's binding subclass. The one- and three-argument overloads forward to
 * deprecated forms with a null binding component.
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

public abstract class DialogWorkOrderTaskV2Binding extends ViewDataBinding {
    public final ImageButton btnNegative;
    public final Button btnPositive;
    public final RelativeLayout dialogWorkOrderTaskLayoutTime;
    public final EditText editTextWorkOrderTasks;
    public final ImageView icon;
    public final Spinner spinnerWorkOrderTasks;
    public final TextView textPrimary;
    public final TextView textSecondary;
    public final TextView textWorkOrderTaskTitle;

    /**
     * Fields are filled by position, so the three TextView parameters must arrive in this order;
     * passing textSecondary before textPrimary still compiles but wires the wrong view.
     */
    public DialogWorkOrderTaskV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnNegative, Button btnPositive, RelativeLayout dialogWorkOrderTaskLayoutTime, EditText editTextWorkOrderTasks, ImageView icon, Spinner spinnerWorkOrderTasks, TextView textPrimary, TextView textSecondary, TextView textWorkOrderTaskTitle) {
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
    }

    /**
     * Binds a view already inflated from the v2 layout, without a binding component.
     */
    public static DialogWorkOrderTaskV2Binding bind(View view) {
        return bind(view, null);
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a container.
     */
    public static DialogWorkOrderTaskV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Lets the caller choose the parent that supplies layout params.
     */
    public static DialogWorkOrderTaskV2Binding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DialogWorkOrderTaskV2Binding bind(View view, Object component) {
        // The cast relies on the library returning the v2 layout's binding subclass.
        return (DialogWorkOrderTaskV2Binding) ViewDataBinding.bind(component, view, R.layout.dialog_work_order_task_v2);
    }

    @Deprecated
    public static DialogWorkOrderTaskV2Binding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the inflated view is attached to root.
        return (DialogWorkOrderTaskV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_work_order_task_v2, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogWorkOrderTaskV2Binding inflate(LayoutInflater layoutInflater, Object component) {
        // Equivalent to the four-argument inflate with a null root and attachToRoot false.
        return (DialogWorkOrderTaskV2Binding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_work_order_task_v2, null, false, component);
    }
}
