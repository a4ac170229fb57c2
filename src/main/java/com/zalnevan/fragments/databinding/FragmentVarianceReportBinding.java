/*
 * Exposes the fragment_variance_report views as final fields: an included empty-state binding, a
 * FragmentContainerView and a RecyclerView, plus static inflate and bind factories. Every factory
 * routes to ViewDataBinding with R.layout.fragment_variance_report, and the overloads without a
 * component pass null for it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentVarianceReportBinding extends ViewDataBinding {
  @NonNull
  public final TemplateEmptyStateBinding emptyStateVarianceListing;

  @NonNull
  public final FragmentContainerView fragmentDateRange;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views are stored as given, so a subclass must pass them already cast and in this order.
   */
  public FragmentVarianceReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TemplateEmptyStateBinding emptyStateVarianceListing,
      FragmentContainerView fragmentDateRange, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateVarianceListing = emptyStateVarianceListing;
    this.fragmentDateRange = fragmentDateRange;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVarianceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentVarianceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root, when present, as the
    // parent for inflation.
    return ViewDataBinding.<FragmentVarianceReportBinding>inflateInternal(inflater, R.layout.fragment_variance_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVarianceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the component overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentVarianceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVarianceReportBinding>inflateInternal(inflater, R.layout.fragment_variance_report, null, false, component);
  }

  public static FragmentVarianceReportBinding bind(@NonNull View view) {
    // The view must have been inflated from fragment_variance_report, since the lookup is keyed by
    // that layout id.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentVarianceReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVarianceReportBinding)bind(component, view, R.layout.fragment_variance_report);
  }
}
