/*
 * Holds the image and text views of an empty-state item and offers static inflate and bind entry
 * points for R.layout.item_empty_state. It declares no bindable variables, so callers fill both
 * views directly. The overloads without a component argument fetch DataBindingUtil's default
 * component and pass it to the deprecated overloads, which call ViewDataBinding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the image and text of item_empty_state.
 */
@SuppressWarnings("ALL") public abstract class ItemEmptyStateBinding extends ViewDataBinding {
  public final android.widget.ImageView image;

  public final android.widget.TextView text;

  /**
   * Stores the two views handed in by the concrete binding; both fields are final, so they are
   * fixed for the life of the binding.
   */
  public ItemEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * The parent supplies layout parameters, and attachToParent decides whether the root is added to
   * it.
   */
  public static ItemEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  public static ItemEmptyStateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyStateBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemEmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_state, null, false, component);
  }

  @Deprecated
  public static ItemEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemEmptyStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_empty_state, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of creating a new one.
   */
  public static ItemEmptyStateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmptyStateBinding bind(View view, Object component) {
    return (ItemEmptyStateBinding)bind(component, view, R.layout.item_empty_state);
  }
}
