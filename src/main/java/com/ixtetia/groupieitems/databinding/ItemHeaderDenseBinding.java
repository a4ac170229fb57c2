/*
 * Holds the item_header_dense text view as a public final field for callers to fill directly. The
 * layout has no bindable variables, so there are no setters or getters. Each inflate overload
 * resolves against R.layout.item_header_dense, and bind wraps a view already inflated from it. The
 * short forms add the default binding component.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Exposes the text view of item_header_dense.
 */
@SuppressWarnings("ALL") public abstract class ItemHeaderDenseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view; the binding itself never writes to it.
   */
  public final android.widget.TextView text;

  public ItemHeaderDenseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static ItemHeaderDenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHeaderDenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderDenseBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return (ItemHeaderDenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_header_dense, null, false, component);
  }

  @Deprecated
  public static ItemHeaderDenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemHeaderDenseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_header_dense, parent, attachToParent, component);
  }

  public static ItemHeaderDenseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderDenseBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from item_header_dense.
    return (ItemHeaderDenseBinding)bind(component, view, R.layout.item_header_dense);
  }
}
