/*
 * Abstract binding for the payslip_sub_item layout. It exposes an icon and primary and secondary
 * text views, set once through its constructor by the subclass. The public inflate and bind
 * overloads initialise DataBindingUtil's default component, then pass a null component to
 * overloads that inflate or bind against R.layout.payslip_sub_item and cast.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class PayslipSubItemBinding extends ViewDataBinding {
  /**
   * These three views are final fields filled by the subclass from its mapped slots, so they stay
   * fixed for this binding.
   */
  public final ImageView icon;

  public final TextView textPrimary;

  public final TextView textSecondary;

  public PayslipSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView textPrimary, TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  public static PayslipSubItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PayslipSubItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return (PayslipSubItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payslip_sub_item, root, attachToRoot, component);
  }

  public static PayslipSubItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes no root and attachToRoot false, so the result is detached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static PayslipSubItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PayslipSubItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.payslip_sub_item, null, false, component);
  }

  public static PayslipSubItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PayslipSubItemBinding bind(View view, Object component) {
    // Only a view inflated from payslip_sub_item yields this binding; other layouts fail the cast.
    return (PayslipSubItemBinding)bind(component, view, R.layout.payslip_sub_item);
  }
}
