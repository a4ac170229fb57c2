/*
 * Holds typed references to the views of the fragment_daily_dashboard layout and to the nested
 * binding of its included empty-state template. The constructor stores whatever references it is
 * handed and passes the component, root and observed-field count up to ViewDataBinding. Callers
 * get an instance through the static bind and inflate methods. The short forms make sure
 * DataBindingUtil is ready, then delegate to the longer forms, which ask the library for the
 * binding registered for this layout id and cast it to this type.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentDailyDashboardBinding extends ViewDataBinding {
  public final Button buttonDate;

  public final ImageButton buttonNextDay;

  public final ImageButton buttonPrevDay;

  public final CardView cardViewSearch;

  public final CheckBox checkBoxActualEntries;

  public final CheckBox checkBoxCosting;

  public final CheckBox checkBoxDirectReports;

  public final CheckBox checkBoxScheduledEntries;

  public final CheckBox checkBoxTimeclockEvents;

  public final CheckBox checkBoxVariance;

  /**
   * This is the binding object of the included empty-state template, not a view; the template's
   * own views are reached through it.
   */
  public final TemplateEmptyStateBinding emptyStateDailyDashboard;

  public final LinearLayout layoutBackground;

  public final LinearLayout layoutFilterActualEntries;

  public final LinearLayout layoutFilterCosting;

  public final LinearLayout layoutFilterDirectReports;

  public final LinearLayout layoutFilterScheduledEntries;

  public final LinearLayout layoutFilterTimeclockEvents;

  public final LinearLayout layoutFilterVariance;

  /**
   * In the subclass's include table this is the parent of the included empty-state template.
   */
  public final ConstraintLayout layoutForeground;

  public final LinearLayout linearLayout2;

  public final RecyclerView recyclerViewDailyDashboard;

  public final SearchView searchView;

  /**
   * Stores each argument unchanged, with no checks. The subclass passes them already cast from its
   * slot array. _localFieldCount is the number of fields the superclass observes; the subclass
   * passes 1 for the included binding.
   */
  public FragmentDailyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDate, ImageButton buttonNextDay, ImageButton buttonPrevDay,
      CardView cardViewSearch, CheckBox checkBoxActualEntries, CheckBox checkBoxCosting,
      CheckBox checkBoxDirectReports, CheckBox checkBoxScheduledEntries,
      CheckBox checkBoxTimeclockEvents, CheckBox checkBoxVariance,
      TemplateEmptyStateBinding emptyStateDailyDashboard, LinearLayout layoutBackground,
      LinearLayout layoutFilterActualEntries, LinearLayout layoutFilterCosting,
      LinearLayout layoutFilterDirectReports, LinearLayout layoutFilterScheduledEntries,
      LinearLayout layoutFilterTimeclockEvents, LinearLayout layoutFilterVariance,
      ConstraintLayout layoutForeground, LinearLayout linearLayout2,
      RecyclerView recyclerViewDailyDashboard, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDate = buttonDate;
    this.buttonNextDay = buttonNextDay;
    this.buttonPrevDay = buttonPrevDay;
    this.cardViewSearch = cardViewSearch;
    this.checkBoxActualEntries = checkBoxActualEntries;
    this.checkBoxCosting = checkBoxCosting;
    this.checkBoxDirectReports = checkBoxDirectReports;
    this.checkBoxScheduledEntries = checkBoxScheduledEntries;
    this.checkBoxTimeclockEvents = checkBoxTimeclockEvents;
    this.checkBoxVariance = checkBoxVariance;
    this.emptyStateDailyDashboard = emptyStateDailyDashboard;
    this.layoutBackground = layoutBackground;
    this.layoutFilterActualEntries = layoutFilterActualEntries;
    this.layoutFilterCosting = layoutFilterCosting;
    this.layoutFilterDirectReports = layoutFilterDirectReports;
    this.layoutFilterScheduledEntries = layoutFilterScheduledEntries;
    this.layoutFilterTimeclockEvents = layoutFilterTimeclockEvents;
    this.layoutFilterVariance = layoutFilterVariance;
    this.layoutForeground = layoutForeground;
    this.linearLayout2 = linearLayout2;
    this.recyclerViewDailyDashboard = recyclerViewDailyDashboard;
    this.searchView = searchView;
  }

  public static FragmentDailyDashboardBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, so view must be the root of an inflated
    // fragment_daily_dashboard tree.
    return bind(view, null);
  }

  public static FragmentDailyDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the new tree is added to root; when it is false, root still
    // supplies the layout params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDailyDashboardBinding bind(View view, Object component) {
    // The lookup is keyed on fragment_daily_dashboard, and the cast assumes the library returns
    // this type for that layout.
    return (FragmentDailyDashboardBinding)bind(component, view, R.layout.fragment_daily_dashboard);
  }

  @Deprecated
  public static FragmentDailyDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates and binds in one step through the library, with the same cast as bind.
    return (FragmentDailyDashboardBinding)inflateInternal(inflater, R.layout.fragment_daily_dashboard, root, attachToRoot, component);
  }

  public static FragmentDailyDashboardBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent, the root's layout params are not generated from any container.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDailyDashboardBinding inflate(LayoutInflater inflater, Object component) {
    // Fixes root to null and attachToRoot to false.
    return (FragmentDailyDashboardBinding)inflateInternal(inflater, R.layout.fragment_daily_dashboard, null, false, component);
  }
}
