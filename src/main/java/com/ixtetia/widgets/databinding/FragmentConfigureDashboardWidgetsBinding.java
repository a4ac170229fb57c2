/*
 * Exposes the two RecyclerViews of the fragment_configure_dashboard_widgets layout as typed, final
 * fields, and offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Each short factory passes a null component to a deprecated overload. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource id, and the data binding library chooses the concrete subclass from that id.
 */
package com.ixtetia.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.widgets.R;

public abstract class FragmentConfigureDashboardWidgetsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewDashboardWidgets;

  @NonNull
  public final RecyclerView recyclerViewMoreWidgets;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments come from the
   * subclass, which picks them out of its mapped views by id.
   */
  public FragmentConfigureDashboardWidgetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewDashboardWidgets,
      RecyclerView recyclerViewMoreWidgets) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewDashboardWidgets = recyclerViewDashboardWidgets;
    this.recyclerViewMoreWidgets = recyclerViewMoreWidgets;
  }

  @NonNull
  public static FragmentConfigureDashboardWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With attachToRoot false, root is
    // used only to resolve the layout params of the top view.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentConfigureDashboardWidgetsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentConfigureDashboardWidgetsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_configure_dashboard_widgets layout,
    // because the layout id passed on is fixed to that layout.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureDashboardWidgetsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // component may be null. It is handed to the binding as its binding component, the object that
    // can supply custom binding adapters.
    return ViewDataBinding.<FragmentConfigureDashboardWidgetsBinding>inflateInternal(inflater, R.layout.fragment_configure_dashboard_widgets, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureDashboardWidgetsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigureDashboardWidgetsBinding>inflateInternal(inflater, R.layout.fragment_configure_dashboard_widgets, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureDashboardWidgetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the layout id resolves to a binding of this type.
    return (FragmentConfigureDashboardWidgetsBinding)bind(component, view, R.layout.fragment_configure_dashboard_widgets);
  }
}
