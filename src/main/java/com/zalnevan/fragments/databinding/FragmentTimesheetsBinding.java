/*
 * Holds typed references to the views of the fragment_timesheets layout and gives static factories
 * that either inflate that layout or wrap a view already inflated from it. The constructor
 * receives each view already located and cast by a subclass, and only stores it in a final field.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind keyed by
 * R.layout.fragment_timesheets. The empty-state area is held as a nested TemplateEmptyStateBinding
 * rather than a plain view, so its inner views are reached through initialState.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public abstract class FragmentTimesheetsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarExpandIcon;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final LinearLayout containerEmployeePicker;

  @NonNull
  public final FloatingActionButton fabAddTimesheet;

  /**
   * A nested binding for an included layout rather than a View, so its own views and rebinding go
   * through this object.
   */
  @NonNull
  public final TemplateEmptyStateBinding initialState;

  @NonNull
  public final LinearLayout layoutCalendar;

  @NonNull
  public final LinearLayout layoutTimesheetsContent;

  @NonNull
  public final RecyclerView recyclerViewTimesheets;

  @NonNull
  public final TextView textHolidayTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its observed-field slots. The view
   * arguments are stored without checks, so a caller passing two same-typed views in the wrong
   * order puts them in the wrong fields.
   */
  public FragmentTimesheetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarExpandIcon, MaterialCalendarView calendarView,
      LinearLayout containerEmployeePicker, FloatingActionButton fabAddTimesheet,
      TemplateEmptyStateBinding initialState, LinearLayout layoutCalendar,
      LinearLayout layoutTimesheetsContent, RecyclerView recyclerViewTimesheets,
      TextView textHolidayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarExpandIcon = calendarExpandIcon;
    this.calendarView = calendarView;
    this.containerEmployeePicker = containerEmployeePicker;
    this.fabAddTimesheet = fabAddTimesheet;
    this.initialState = initialState;
    this.layoutCalendar = layoutCalendar;
    this.layoutTimesheetsContent = layoutTimesheetsContent;
    this.recyclerViewTimesheets = recyclerViewTimesheets;
    this.textHolidayTitle = textHolidayTitle;
  }

  @NonNull
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this call must only ever inflate fragment_timesheets for the
    // returned cast to hold.
    return ViewDataBinding.<FragmentTimesheetsBinding>inflateInternal(inflater, R.layout.fragment_timesheets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the overload below that also passes attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimesheetsBinding>inflateInternal(inflater, R.layout.fragment_timesheets, null, false, component);
  }

  /**
   * The view must come from the fragment_timesheets layout, since the lookup below is keyed by
   * that layout id.
   */
  public static FragmentTimesheetsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTimesheetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTimesheetsBinding)bind(component, view, R.layout.fragment_timesheets);
  }
}
