/*
 * Holds typed references to the six child views of the item_timesheet_info layout and offers
 * static ways to get an instance. inflate builds a new view tree from that layout, and bind wraps
 * an existing one. Every overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id fixed to R.layout.item_timesheet_info. The overloads without a component pass
 * null for it. The concrete subclass supplies the views through the constructor.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

public abstract class ItemTimesheetInfoBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView timesheetInfoBreakDuration;

  @NonNull
  public final TextView timesheetInfoDate;

  @NonNull
  public final TextView timesheetInfoHeader;

  @NonNull
  public final TextView timesheetInfoShiftDuration;

  @NonNull
  public final TextView timesheetInfoWorkedHours;

  /**
   * The View arguments are positional and come in alphabetical order of field name. A subclass
   * must pass its slots in this same order, whatever their slot numbers.
   */
  public ItemTimesheetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView timesheetInfoBreakDuration, TextView timesheetInfoDate,
      TextView timesheetInfoHeader, TextView timesheetInfoShiftDuration,
      TextView timesheetInfoWorkedHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.timesheetInfoBreakDuration = timesheetInfoBreakDuration;
    this.timesheetInfoDate = timesheetInfoDate;
    this.timesheetInfoHeader = timesheetInfoHeader;
    this.timesheetInfoShiftDuration = timesheetInfoShiftDuration;
    this.timesheetInfoWorkedHours = timesheetInfoWorkedHours;
  }

  @NonNull
  public static ItemTimesheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // no default binding component is used
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemTimesheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false. The returned root
    // is not added anywhere, so the caller has to attach it.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemTimesheetInfoBinding bind(@NonNull View root) {
    return bind(root, null);
  }

  @Deprecated
  @NonNull
  public static ItemTimesheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemTimesheetInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_timesheet_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimesheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemTimesheetInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_timesheet_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimesheetInfoBinding bind(@NonNull View root, @Nullable Object component) {
    // The layout id selects which binding class the mapper builds for the view. The result is then
    // cast to this type.
    return (ItemTimesheetInfoBinding)bind(component, root, R.layout.item_timesheet_info);
  }
}
