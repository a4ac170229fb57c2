/*
 * Typed handle on the item_single_line_switch layout with its leading icon, its SwitchCompat and
 * its TextView, and static factories that inflate that layout or wrap a view inflated from it.
 * Public factories touch DataBindingUtil and pass a null component to deprecated overloads. Those
 * overloads route through ViewDataBinding using R.layout.item_single_line_switch and cast the
 * result to this type.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public abstract class ItemSingleLineSwitchBinding extends ViewDataBinding {
  public final ImageView iconStart;

  public final SwitchCompat itemSwitch;

  public final TextView text;

  /**
   * Parameters come in alphabetical order of the field names, not the order the views appear in
   * the layout, so the Impl must match each cast to its slot when it calls this.
   */
  public ItemSingleLineSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconStart, SwitchCompat itemSwitch, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconStart = iconStart;
    this.itemSwitch = itemSwitch;
    this.text = text;
  }

  public static ItemSingleLineSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // touching DataBindingUtil makes sure it is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static ItemSingleLineSwitchBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemSingleLineSwitchBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemSingleLineSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_line_switch, null, false, component);
  }

  @Deprecated
  public static ItemSingleLineSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // As with LayoutInflater, attachToParent true adds the inflated root to parent, while false
    // only uses parent to build the root's layout params.
    return (ItemSingleLineSwitchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_line_switch, parent, attachToParent, component);
  }

  public static ItemSingleLineSwitchBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemSingleLineSwitchBinding bind(View view, Object component) {
    return (ItemSingleLineSwitchBinding)bind(component, view, R.layout.item_single_line_switch);
  }
}
