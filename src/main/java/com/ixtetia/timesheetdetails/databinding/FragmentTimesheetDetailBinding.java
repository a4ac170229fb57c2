/*
 * Exposes the two views of the fragment_timesheet_detail layout, a loading ProgressBar and a
 * RecyclerView, and provides the inflate and bind entry points that produce a binding for that
 * layout. The convenience overloads look up DataBindingUtil's default component and delegate to
 * the overloads that take a component, which call ViewDataBinding with the fixed layout id. The
 * concrete subclass locates both views in the inflated tree and passes them to the constructor
 * here, where they are stored in final fields.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.timesheetdetails.R;

public abstract class FragmentTimesheetDetailBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView recyclerViewTimesheetDetail;

  /**
   * The spinner comes before the recycler view in this parameter list, so a subclass must pass
   * them in that order. The two types differ, so a swapped pair would not compile.
   */
  public FragmentTimesheetDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar loadingSpinner, RecyclerView recyclerViewTimesheetDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.recyclerViewTimesheetDetail = recyclerViewTimesheetDetail;
  }

  @NonNull
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<FragmentTimesheetDetailBinding>inflateInternal(inflater, R.layout.fragment_timesheet_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimesheetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the new view's layout parameters come only from the layout file itself.
    return ViewDataBinding.<FragmentTimesheetDetailBinding>inflateInternal(inflater, R.layout.fragment_timesheet_detail, null, false, component);
  }

  public static FragmentTimesheetDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimesheetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, so the cast holds only for a root of
    // fragment_timesheet_detail.
    return (FragmentTimesheetDetailBinding)bind(component, view, R.layout.fragment_timesheet_detail);
  }
}
