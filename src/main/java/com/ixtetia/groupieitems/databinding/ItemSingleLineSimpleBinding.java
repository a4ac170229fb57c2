/*
 * Typed access to the item_single_line_simple layout, holding its leading ImageView and its
 * TextView, with static factories that inflate the layout or bind an existing view. The
 * three-argument inflate, the one-argument inflate and bind(View) touch DataBindingUtil and then
 * delegate with a null component to deprecated overloads. Those overloads call ViewDataBinding
 * with R.layout.item_single_line_simple and cast to this type.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public abstract class ItemSingleLineSimpleBinding extends ViewDataBinding {
  public final ImageView iconStart;

  public final TextView text;

  /**
   * The Impl fills these parameters from its bindings array by slot number, not by the order the
   * views appear in the layout.
   */
  public ItemSingleLineSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconStart, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.text = text;
  }

  public static ItemSingleLineSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // touching DataBindingUtil makes sure it is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ItemSingleLineSimpleBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null component, which inflates with no parent
    // and attachToParent false, so the caller must add the returned root to a container.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemSingleLineSimpleBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemSingleLineSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_line_simple, null, false, component);
  }

  @Deprecated
  public static ItemSingleLineSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemSingleLineSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_line_simple, parent, attachToParent, component);
  }

  public static ItemSingleLineSimpleBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSingleLineSimpleBinding bind(View view, Object component) {
    return (ItemSingleLineSimpleBinding)bind(component, view, R.layout.item_single_line_simple);
  }
}
