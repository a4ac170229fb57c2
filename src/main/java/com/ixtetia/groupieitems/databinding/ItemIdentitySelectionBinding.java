/*
 * Declares the item_identity_selection binding: the check icon and name text as final fields, plus
 * static entry points that either inflate the layout or attach to a view already inflated from it.
 * Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_identity_selection. The forms without a component argument pass DataBindingUtil's
 * default component. ItemIdentitySelectionBindingImpl supplies both views to the constructor after
 * mapping them from the layout.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

/**
 * Exposes the check icon and name text of item_identity_selection.
 */
@SuppressWarnings("ALL") public abstract class ItemIdentitySelectionBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, so it stays the same ImageView for the binding's whole life.
   */
  public final android.widget.ImageView iconCheck;

  public final android.widget.TextView textName;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public ItemIdentitySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView iconCheck, android.widget.TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCheck = iconCheck;
    this.textName = textName;
  }

  /**
   * parent supplies the root's layout params; with attachToParent false the view is not added to
   * it, which is what a list adapter needs.
   */
  public static ItemIdentitySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated with no parent, so the root's layout_ attributes are not applied until it is added to
   * a container.
   */
  public static ItemIdentitySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentitySelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemIdentitySelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_identity_selection, null, false, component);
  }

  @Deprecated
  public static ItemIdentitySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemIdentitySelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_identity_selection, parent, attachToParent, component);
  }

  /**
   * For a view that already exists, such as one a recycled list holder keeps; the view must come
   * from item_identity_selection.
   */
  public static ItemIdentitySelectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentitySelectionBinding bind(View view, Object component) {
    return (ItemIdentitySelectionBinding)bind(component, view, R.layout.item_identity_selection);
  }
}
