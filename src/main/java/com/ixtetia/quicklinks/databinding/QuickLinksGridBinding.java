/*
 * Exposes the one RecyclerView of quick_links_grid as a field and provides static factories that
 * inflate that layout or bind a view inflated from it. Every overload ends in ViewDataBinding with
 * R.layout.quick_links_grid, and the shorter ones supply null for the parent or component and
 * false for attaching.
 */
package com.ixtetia.quicklinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.quicklinks.R;

/**
 * Typed access to the views of quick_links_grid that carry ids; QuickLinksGridBindingImpl supplies the instances.
 */
public abstract class QuickLinksGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already found in the inflated tree and is fixed for the life of the
   * binding.
   */
  public QuickLinksGridBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static QuickLinksGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The only difference from the deprecated overload below is the null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static QuickLinksGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static QuickLinksGridBinding bind(@NonNull View view) {
    // Binds an existing view through the deprecated overload, which casts the result to this type.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static QuickLinksGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickLinksGridBinding>inflateInternal(inflater, R.layout.quick_links_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuickLinksGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuickLinksGridBinding>inflateInternal(inflater, R.layout.quick_links_grid, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuickLinksGridBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuickLinksGridBinding)bind(component, view, R.layout.quick_links_grid);
  }
}
