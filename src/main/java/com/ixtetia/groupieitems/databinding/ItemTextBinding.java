/*
 * Typed wrapper for the item_text layout holding its single TextView, with static factories that
 * inflate the layout or attach to an already inflated view. Public entry points touch
 * DataBindingUtil and delegate with a null component to deprecated overloads, which call
 * ViewDataBinding with R.layout.item_text and cast the result.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public abstract class ItemTextBinding extends ViewDataBinding {
  public final TextView text;

  /**
   * The Impl passes zero as the local field count because it observes no fields.
   */
  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // touching DataBindingUtil makes sure it is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ItemTextBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text, null, false, component);
  }

  @Deprecated
  public static ItemTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text, parent, attachToParent, component);
  }

  public static ItemTextBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTextBinding bind(View view, Object component) {
    // The layout id tells the library which binding class to build for view, and the cast assumes
    // view came from item_text.
    return (ItemTextBinding)bind(component, view, R.layout.item_text);
  }
}
