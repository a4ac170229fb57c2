/*
 * Binds the fragment_dashboard_individual_variance_filter layout to typed view references: an app
 * bar with close and confirm buttons, a title, a list and a shimmer placeholder. Each static
 * inflate and bind method ends in ViewDataBinding's inflateInternal or bind, called with this
 * layout id. FragmentDashboardIndividualVarianceFilterBindingImpl locates the views and fills the
 * final fields through the constructor. No bindable variables are declared, so callers work with
 * the views directly.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentDashboardIndividualVarianceFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonConfirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Receives views already located in the inflated hierarchy. The local field count tells
   * ViewDataBinding how many observable fields it may track, and the implementation passes 0.
   */
  public FragmentDashboardIndividualVarianceFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageButton buttonClose, ImageButton buttonConfirm,
      TextView dialogTitle, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
  }

  @NonNull
  public static FragmentDashboardIndividualVarianceFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // reading the mapper initialises DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component. The result has no parent and is not attached, so the caller
    // must add its root view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardIndividualVarianceFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardIndividualVarianceFilterBinding>inflateInternal(inflater, R.layout.fragment_dashboard_individual_variance_filter, null, false, component);
  }

  @NonNull
  public static FragmentDashboardIndividualVarianceFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // reading the mapper initialises DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    // As with LayoutInflater, attachToRoot true makes root the parent of the inflated layout,
    // while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardIndividualVarianceFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardIndividualVarianceFilterBinding>inflateInternal(inflater, R.layout.fragment_dashboard_individual_variance_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardIndividualVarianceFilterBinding bind(@NonNull View view) {
    // reading the mapper initialises DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardIndividualVarianceFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a fragment_dashboard_individual_variance_filter
    // layout, because bind chooses the binding class by that layout id.
    return (FragmentDashboardIndividualVarianceFilterBinding)bind(component, view, R.layout.fragment_dashboard_individual_variance_filter);
  }
}
