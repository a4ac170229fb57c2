/*
 * Base binding for the item_expandable layout, holding its text view and arrow image as final
 * fields that the constructor sets once. The static inflate and bind overloads that take no
 * component fetch DataBindingUtil's default component. They forward to the deprecated overloads,
 * which pass the layout id to the library so that it builds the concrete binding class.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the text and the expand arrow of item_expandable.
 */
@SuppressWarnings("ALL") public abstract class ItemExpandableBinding extends ViewDataBinding {
  public final android.widget.TextView text;

  public final android.widget.ImageView expandArrow;

  public ItemExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView text, android.widget.ImageView expandArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.expandArrow = expandArrow;
  }

  public static ItemExpandableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root comes back detached and without parent layout params, and the
   * caller must add it to a container.
   */
  public static ItemExpandableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpandableBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemExpandableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_expandable, null, false, component);
  }

  @Deprecated
  public static ItemExpandableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemExpandableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_expandable, parent, attachToParent, component);
  }

  /**
   * The view is expected to be the root of an inflated item_expandable layout.
   */
  public static ItemExpandableBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpandableBinding bind(View view, Object component) {
    return (ItemExpandableBinding)bind(component, view, R.layout.item_expandable);
  }
}
