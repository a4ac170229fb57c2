/*
 * Base binding for item_leave_calendar, exposing one status icon and three text views as final
 * fields that the concrete subclass supplies through the constructor. Callers create it with the
 * inflate overloads or attach it to an already inflated view with bind. The overloads without a
 * component resolve DataBindingUtil's default and forward to the deprecated ones, which call
 * inflateInternal or bind with the item_leave_calendar layout id.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Holder for item_leave_calendar: the status icon and three texts of one leave row.
 */
public abstract class ItemLeaveCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemLeaveCalendarBindingImpl passes 0.
   */
  public ItemLeaveCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView textEnd,
      TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textEnd = textEnd;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  /**
   * Uses the default component; the overloads that take a component are deprecated.
   */
  @NonNull
  public static ItemLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the new row to root. With false, root only supplies
    // layout params and the caller attaches the view.
    return ViewDataBinding.<ItemLeaveCalendarBinding>inflateInternal(inflater, R.layout.item_leave_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLeaveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLeaveCalendarBinding>inflateInternal(inflater, R.layout.item_leave_calendar, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_leave_calendar layout.
   */
  public static ItemLeaveCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLeaveCalendarBinding)bind(component, view, R.layout.item_leave_calendar);
  }
}
