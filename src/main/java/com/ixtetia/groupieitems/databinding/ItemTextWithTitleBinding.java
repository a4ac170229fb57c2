/*
 * Typed access to the item_text_with_title layout: a top and a bottom divider, a title TextView
 * and a text TextView, plus static factories that inflate the layout or bind an inflated view. The
 * public factories touch DataBindingUtil and forward with a null component to deprecated
 * overloads. Those overloads use ViewDataBinding with R.layout.item_text_with_title and cast the
 * result to this type.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public abstract class ItemTextWithTitleBinding extends ViewDataBinding {
  /**
   * The dividers are typed as plain View, so only View methods such as visibility changes are
   * available on them without a cast.
   */
  public final View dividerBottom;

  public final View dividerTop;

  public final TextView text;

  public final TextView title;

  /**
   * Parameters run alphabetically, dividerBottom, dividerTop, text, title, so the Impl has to pick
   * each one from its matching slot.
   */
  public ItemTextWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.text = text;
    this.title = title;
  }

  public static ItemTextWithTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // touching DataBindingUtil makes sure it is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ItemTextWithTitleBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemTextWithTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemTextWithTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_with_title, null, false, component);
  }

  @Deprecated
  public static ItemTextWithTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemTextWithTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_text_with_title, parent, attachToParent, component);
  }

  public static ItemTextWithTitleBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemTextWithTitleBinding bind(View view, Object component) {
    return (ItemTextWithTitleBinding)bind(component, view, R.layout.item_text_with_title);
  }
}
