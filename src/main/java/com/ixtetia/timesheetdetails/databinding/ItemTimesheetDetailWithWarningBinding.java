/*
 * Gives typed access to the six views with ids in the item_timesheet_detail_with_warning layout,
 * and creates instances either by inflating that layout or by wrapping an existing view. The
 * non-deprecated entry points pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with this layout id. No
 * variables are declared, so callers fill the views directly.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

/**
 * Typed holder for one R.layout.item_timesheet_detail_with_warning row.
 */
public abstract class ItemTimesheetDetailWithWarningBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textScheduledTime;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textWarning;

  /**
   * Parameter order is fixed by the subclass that builds this from its bindings array, and the
   * four TextView parameters can be swapped without any type error.
   */
  public ItemTimesheetDetailWithWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView icon, TextView textPrimary,
      TextView textScheduledTime, TextView textSecondary, TextView textWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textScheduledTime = textScheduledTime;
    this.textSecondary = textSecondary;
    this.textWarning = textWarning;
  }

  /**
   * With attachToRoot true, the new view is added to root. With a null root, the XML root's layout
   * params are not applied.
   */
  @NonNull
  public static ItemTimesheetDetailWithWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimesheetDetailWithWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetDetailWithWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimesheetDetailWithWarningBinding>inflateInternal(inflater, R.layout.item_timesheet_detail_with_warning, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTimesheetDetailWithWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimesheetDetailWithWarningBinding>inflateInternal(inflater, R.layout.item_timesheet_detail_with_warning, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one. That view must be the root of
   * this layout, since the result is cast to this type.
   */
  public static ItemTimesheetDetailWithWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimesheetDetailWithWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only while this layout id maps to this binding class.
    return (ItemTimesheetDetailWithWarningBinding)bind(component, view, R.layout.item_timesheet_detail_with_warning);
  }
}
