/*
 * Gives typed access to the payslips_empty_state layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, each with
 * R.layout.payslips_empty_state, so changing the layout id means changing those three calls.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class
 * declares no view fields; PayslipsEmptyStateBindingImpl does the view lookup and dirty tracking.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class PayslipsEmptyStateBinding extends ViewDataBinding {
  /**
   * The int is the number of observed local fields handed to ViewDataBinding;
   * PayslipsEmptyStateBindingImpl passes 0.
   */
  public PayslipsEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PayslipsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayslipsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayslipsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PayslipsEmptyStateBinding>inflateInternal(inflater, R.layout.payslips_empty_state, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and false attach, so the root's layout parameters are not resolved against
   * any parent until the caller adds it to one.
   */
  @NonNull
  @Deprecated
  public static PayslipsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PayslipsEmptyStateBinding>inflateInternal(inflater, R.layout.payslips_empty_state, null, false, component);
  }

  public static PayslipsEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayslipsEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PayslipsEmptyStateBinding)bind(component, view, R.layout.payslips_empty_state);
  }
}
