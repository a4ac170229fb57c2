/*
 * Typed wrapper for the payslip_header_item layout holding one TextView, with static factories to
 * inflate the layout or bind an inflated view. The non-deprecated factories touch DataBindingUtil
 * and then call deprecated overloads with a null component. Those overloads go through
 * ViewDataBinding with R.layout.payslip_header_item and cast the result to this type.
 */
package com.ixtetia.groupieitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.groupieitems.R;

@SuppressWarnings("ALL") public abstract class PayslipHeaderItemBinding extends ViewDataBinding {
  public final TextView text;

  public PayslipHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public static PayslipHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // touching DataBindingUtil makes sure it is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  public static PayslipHeaderItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so the layout is inflated without a parent and left
    // unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PayslipHeaderItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PayslipHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payslip_header_item, null, false, component);
  }

  @Deprecated
  public static PayslipHeaderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (PayslipHeaderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payslip_header_item, parent, attachToParent, component);
  }

  public static PayslipHeaderItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PayslipHeaderItemBinding bind(View view, Object component) {
    // The layout id lets the library pick the binding class for view, and the cast assumes the
    // view was inflated from payslip_header_item.
    return (PayslipHeaderItemBinding)bind(component, view, R.layout.payslip_header_item);
  }
}
