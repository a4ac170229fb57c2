/*
 * Declares the holder for item_button with two bindable values, a title and a click listener. Both
 * are held in protected fields that subclass setters write and the getters return unchanged. The
 * class exposes no view fields. Every inflate and bind overload resolves against
 * R.layout.item_button, and the short forms pass the default binding component.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Binding of item_button: the root Button shows the title and takes the click listener.
 */
@SuppressWarnings("ALL") public abstract class ItemButtonBinding extends ViewDataBinding {
  /**
   * Null until setTitle runs.
   */
  protected java.lang.String mTitle;

  /**
   * Null until setOnClickListener runs; this same object is later handed to the Button.
   */
  protected android.view.View.OnClickListener mOnClickListener;

  public ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public java.lang.String getTitle() {
    return mTitle;
  }

  /**
   * Implementations record the value and request a rebind; the text reaches the Button later, in
   * executeBindings.
   */
  public abstract void setTitle(java.lang.String title);

  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(android.view.View.OnClickListener onClickListener);

  public static ItemButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the Button gets no layout parameters from a container.
    return (ItemButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_button, null, false, component);
  }

  @Deprecated
  public static ItemButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the inflated Button is added to parent as well as returned.
    return (ItemButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_button, parent, attachToParent, component);
  }

  public static ItemButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButtonBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from item_button.
    return (ItemButtonBinding)bind(component, view, R.layout.item_button);
  }
}
