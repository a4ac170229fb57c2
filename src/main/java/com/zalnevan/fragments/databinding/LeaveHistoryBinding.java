/*
 * Binding for the leave_history layout. It exposes a title, a divider view, a BarChart from the
 * MPAndroidChart library and a nested TemplateEmptyStateBinding for the included empty-state
 * layout. Static factories inflate the layout or attach to a view already inflated from it. Each
 * non-deprecated method calls DataBindingUtil.getDefaultComponent and forwards with a null
 * component to a deprecated overload. That overload passes R.layout.leave_history to
 * ViewDataBinding and casts the result. The nested binding gives direct access to the included
 * layout's views through its own fields, not through views of this layout.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;
import com.github.mikephil.charting.charts.BarChart;

public abstract class LeaveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chartLeaveHistory;

  /**
   * A binding object, not a View, so callers reach the empty-state views through its fields.
   */
  @NonNull
  public final TemplateEmptyStateBinding leaveHistoryEmptyState;

  @NonNull
  public final TextView leaveHistoryTitle;

  /**
   * Typed as a plain View, so only View methods apply to the divider.
   */
  @NonNull
  public final View leaveHistoryTitleDivider;

  public LeaveHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chartLeaveHistory, TemplateEmptyStateBinding leaveHistoryEmptyState,
      TextView leaveHistoryTitle, View leaveHistoryTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartLeaveHistory = chartLeaveHistory;
    this.leaveHistoryEmptyState = leaveHistoryEmptyState;
    this.leaveHistoryTitle = leaveHistoryTitle;
    this.leaveHistoryTitleDivider = leaveHistoryTitleDivider;
  }

  @NonNull
  public static LeaveHistoryBinding bind(@NonNull View view) {
    // reads DataBindingUtil's mapper so the class is initialised; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated leave_history, since the binding is picked by
    // layout id.
    return bind(view, null);
  }

  @NonNull
  public static LeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LeaveHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for leave_history being this type.
    return (LeaveHistoryBinding)bind(bindingComponent, view, R.layout.leave_history);
  }

  @Deprecated
  public static LeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LeaveHistoryBinding)inflateInternal(inflater, R.layout.leave_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the view is detached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument form with root null and attachToRoot false.
    return (LeaveHistoryBinding)inflateInternal(inflater, R.layout.leave_history, null, false, bindingComponent);
  }
}
