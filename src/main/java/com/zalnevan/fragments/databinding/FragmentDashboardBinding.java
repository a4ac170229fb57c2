/*
 * Holds typed references to the fragment_dashboard layout: its container, an empty-state view, and
 * the rows and DurationTextView texts for shift and break duration. The constructor stores the
 * references and passes the component, root and field count to ViewDataBinding. The static bind
 * and inflate methods make sure DataBindingUtil is ready, then obtain and cast the binding
 * registered for this layout id.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixtetia.common.components.DurationTextView;
import com.zalnevan.fragments.R;

public abstract class FragmentDashboardBinding extends ViewDataBinding {
  public final LinearLayout containerDashboard;

  /**
   * Typed as a plain View, so callers can only use View methods on it without casting.
   */
  public final View emptyState;

  public final LinearLayout layoutBreakDuration;

  public final LinearLayout layoutShiftDuration;

  public final DurationTextView textBreakDuration;

  public final DurationTextView textShiftDuration;

  /**
   * Stores each argument unchanged; the subclass passes 0 as _localFieldCount because nothing is
   * observed.
   */
  public FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerDashboard, View emptyState, LinearLayout layoutBreakDuration,
      LinearLayout layoutShiftDuration, DurationTextView textBreakDuration,
      DurationTextView textShiftDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDashboard = containerDashboard;
    this.emptyState = emptyState;
    this.layoutBreakDuration = layoutBreakDuration;
    this.layoutShiftDuration = layoutShiftDuration;
    this.textBreakDuration = textBreakDuration;
    this.textShiftDuration = textShiftDuration;
  }

  public static FragmentDashboardBinding bind(View view) {
    // reading the mapper makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; view must be the root of an inflated fragment_dashboard
    // tree.
    return bind(view, null);
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentDashboardBinding bind(View view, Object component) {
    // The cast assumes the library returns this type for fragment_dashboard.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }

  @Deprecated
  public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentDashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentDashboardBinding inflate(LayoutInflater inflater, Object component) {
    return (FragmentDashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }
}
