/*
 * Declares the binding type for the dialog_work_order_task layout, holding final references to its
 * ten views. The static inflate and bind overloads without a component parameter first call
 * DataBindingUtil.getDefaultComponent. They then delegate to the deprecated overloads with a null
 * component. Those overloads go through ViewDataBinding, which reaches DataBinderMapperImpl to
 * build the concrete DialogWorkOrderTaskBindingImpl.
 */
package com.ixtetia.resources.databinding;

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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;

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
   * The view parameters follow the case-sensitive sorted order of the field names, not the layout
   * order. DialogWorkOrderTaskBindingImpl passes its slots in this same order, so a reordering
   * here must be mirrored there.
   */
  public DialogWorkOrderTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNegative, Button btnPositive, RelativeLayout dialogWorkOrderTaskLayoutTime,
      EditText editTextWorkOrderTasks, ImageView icon, Spinner spinnerWorkOrderTasks,
      TextView textPrimary, TextView textSecondary, TextView textWorkOrderTaskTitle,
      TextView textWorkOrderTasksOr) {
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

  public static DialogWorkOrderTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Makes sure DataBindingUtil and its mapper are initialized
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, so the default component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static DialogWorkOrderTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object dummy0) {
    // root and attachToRoot have the usual LayoutInflater meaning. A null root with false returns
    // a detached view.
    return ViewDataBinding.<DialogWorkOrderTaskBinding>inflateInternal(inflater, R.layout.dialog_work_order_task, root, attachToRoot, dummy0);
  }

  public static DialogWorkOrderTaskBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static DialogWorkOrderTaskBinding inflate(LayoutInflater inflater,
      Object dummy0) {
    // With no parent and attachToRoot set to false, the inflated view is never attached to any
    // container.
    return ViewDataBinding.<DialogWorkOrderTaskBinding>inflateInternal(inflater, R.layout.dialog_work_order_task, null, false, dummy0);
  }

  public static DialogWorkOrderTaskBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogWorkOrderTaskBinding bind(View view, Object dummy0) {
    // The view's tag must equal "layout/dialog_work_order_task_0", or the mapper throws
    // IllegalArgumentException. An untagged view causes a RuntimeException.
    return (DialogWorkOrderTaskBinding)ViewDataBinding.bind(dummy0, view, R.layout.dialog_work_order_task);
  }
}
