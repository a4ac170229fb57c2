/*
 * Gives typed access to the timesheet detail layout, exposing a loading spinner and a list of
 * detail rows. The inflate overloads build from R.layout.fragment_timesheet_detail, and bind wraps
 * an existing view. The overloads that take no component fill in DataBindingUtil's default and
 * forward to the deprecated overloads, which call ViewDataBinding. The object returned holds both
 * views in final fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentTimesheetDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView recyclerViewTimesheetDetail;

  /**
   * The spinner comes before the recycler in the parameters, and the concrete binding must pass
   * its slots in this order.
   */
  public FragmentTimesheetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingSpinner, RecyclerView recyclerViewTimesheetDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.recyclerViewTimesheetDetail = recyclerViewTimesheetDetail;
  }

  @NonNull
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent. When it is false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimesheetDetailBinding>inflateInternal(inflater, R.layout.fragment_timesheet_detail, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root stays detached and the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentTimesheetDetailBinding>inflateInternal(inflater, R.layout.fragment_timesheet_detail, null, false, component);
  }

  @NonNull
  public static FragmentTimesheetDetailBinding bind(@NonNull View view) {
    // Uses the default component, so it binds the view the same way as the three-argument inflate
    // overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimesheetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_timesheet_detail.
    return (FragmentTimesheetDetailBinding)bind(component, view, R.layout.fragment_timesheet_detail);
  }
}
