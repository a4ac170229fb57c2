/*
 * Exposes the four views of accrual_balances_sub_item, including a plain View used as the bottom
 * divider. It also offers static inflate and bind factories tied to
 * R.layout.accrual_balances_sub_item. Each convenience overload supplies the default component and
 * delegates to a deprecated one.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Holder for accrual_balances_sub_item: the row label, its date, its units and the bottom divider.
 */
public abstract class AccrualBalancesSubItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textSecondaryRight;

  /**
   * Views arrive in field name order. AccrualBalancesSubItemBindingImpl picks them out of its
   * mapped array and passes 0 for _localFieldCount.
   */
  public AccrualBalancesSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom,
      TextView textPrimary,
      TextView textSecondary,
      TextView textSecondaryRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textSecondaryRight = textSecondaryRight;
  }

  /**
   * Uses the default component; the overloads that take a component are deprecated.
   */
  @NonNull
  public static AccrualBalancesSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccrualBalancesSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this behaves like the four-argument inflate called with a null root and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccrualBalancesSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<AccrualBalancesSubItemBinding>inflateInternal(inflater, R.layout.accrual_balances_sub_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccrualBalancesSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccrualBalancesSubItemBinding>inflateInternal(inflater, R.layout.accrual_balances_sub_item, null, false, component);
  }

  public static AccrualBalancesSubItemBinding bind(@NonNull View view) {
    // Uses the default component. The view must come from accrual_balances_sub_item so that the
    // cast in the two-argument bind holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccrualBalancesSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AccrualBalancesSubItemBinding)bind(component, view, R.layout.accrual_balances_sub_item);
  }
}
