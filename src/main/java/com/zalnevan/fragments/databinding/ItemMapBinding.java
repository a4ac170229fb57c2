/*
 * Base binding for item_map that exposes only the FrameLayout container, assigned once in the
 * constructor. Its inflate and bind overloads without a component fetch DataBindingUtil's default
 * component. They delegate to the deprecated overloads, which pass the item_map layout id to the
 * library so it creates the concrete class.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the container that item_map hosts the map view in.
 */
@SuppressWarnings("ALL") public abstract class ItemMapBinding extends ViewDataBinding {
  public final android.widget.FrameLayout container;

  public ItemMapBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * attachToParent true adds the root to parent, while false uses parent only for its layout
   * params.
   */
  public static ItemMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_map, null, false, component);
  }

  @Deprecated
  public static ItemMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemMapBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_map, parent, attachToParent, component);
  }

  /**
   * The view must be the root of an inflated item_map layout for the library to create this
   * binding.
   */
  public static ItemMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapBinding bind(View view, Object component) {
    return (ItemMapBinding)bind(component, view, R.layout.item_map);
  }
}
