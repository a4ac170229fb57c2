/*
 * A typed holder for the eight views of the time clock entry row, with static factories that
 * either inflate that layout or attach to a view that is already inflated. The three public
 * factories fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads hand the layout resource to ViewDataBinding. The concrete subclass finds each
 * view by id and passes them to the constructor, so rows are filled by setting these fields
 * directly.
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

public abstract class ItemTimeClockEntryBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textWarning;

  /**
   * Stores the views passed in by the subclass. _localFieldCount tells ViewDataBinding how many
   * observable fields it must track.
   */
  public ItemTimeClockEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView icon, ImageView iconLocation, ImageView iconWarning,
      TextView textLocation, TextView textPrimary, TextView textSecondary, TextView textWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icon = icon;
    this.iconLocation = iconLocation;
    this.iconWarning = iconWarning;
    this.textLocation = textLocation;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textWarning = textWarning;
  }

  @NonNull
  public static ItemTimeClockEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the row
    // to a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeClockEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeClockEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeClockEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument on inflateInternal casts the result to this binding, so no explicit cast
    // is needed.
    return ViewDataBinding.<ItemTimeClockEntryBinding>inflateInternal(inflater, R.layout.item_time_clock_entry, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeClockEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the row's root are not applied until a
    // parent adds the view.
    return ViewDataBinding.<ItemTimeClockEntryBinding>inflateInternal(inflater, R.layout.item_time_clock_entry, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeClockEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_time_clock_entry. The lookup's
    // result is cast to this class.
    return (ItemTimeClockEntryBinding)bind(component, view, R.layout.item_time_clock_entry);
  }
}
