/*
 * A typed holder for the views of the timesheet approvals row: an icon and two LinearLayout
 * containers, each with a top and a bottom TextView. The row's primary and secondary text is
 * reached through these fields. Static inflate and bind factories create it. Overloads without a
 * component fill in DataBindingUtil's default and forward to deprecated overloads, which pass
 * item_timesheet_approvals to ViewDataBinding.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public abstract class ItemTimesheetApprovalsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textPrimaryBottom;

  @NonNull
  public final LinearLayout textPrimaryContainer;

  @NonNull
  public final TextView textPrimaryTop;

  @NonNull
  public final TextView textSecondaryBottom;

  @NonNull
  public final LinearLayout textSecondaryContainer;

  @NonNull
  public final TextView textSecondaryTop;

  /**
   * The views arrive already resolved from the concrete subclass. _localFieldCount is forwarded so
   * ViewDataBinding can size its list of observed fields.
   */
  public ItemTimesheetApprovalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textPrimaryBottom, LinearLayout textPrimaryContainer,
      TextView textPrimaryTop, TextView textSecondaryBottom, LinearLayout textSecondaryContainer,
      TextView textSecondaryTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textPrimaryBottom = textPrimaryBottom;
    this.textPrimaryContainer = textPrimaryContainer;
    this.textPrimaryTop = textPrimaryTop;
    this.textSecondaryBottom = textSecondaryBottom;
    this.textSecondaryContainer = textSecondaryContainer;
    this.textSecondaryTop = textSecondaryTop;
  }

  @NonNull
  public static ItemTimesheetApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated row to root at once. With false, root only
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimesheetApprovalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimesheetApprovalsBinding bind(@NonNull View view) {
    // For a view that is already inflated from item_timesheet_approvals, such as one held by a
    // recycled holder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimesheetApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here, so every factory in this class builds the same approvals
    // row.
    return ViewDataBinding.<ItemTimesheetApprovalsBinding>inflateInternal(inflater, R.layout.item_timesheet_approvals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimesheetApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the row's root are not applied until it is added
    // somewhere.
    return ViewDataBinding.<ItemTimesheetApprovalsBinding>inflateInternal(inflater, R.layout.item_timesheet_approvals, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimesheetApprovalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's lookup is cast to this type, so the view must come from this
    // layout.
    return (ItemTimesheetApprovalsBinding)bind(component, view, R.layout.item_timesheet_approvals);
  }
}
