/*
 * Exposes the five views of accrual_balances_item as final fields and offers static inflate and
 * bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.accrual_balances_item. AccrualBalancesItemBindingImpl then fills the fields from its
 * mapped view array.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Holder for accrual_balances_item: the balance name, its units, the pro-rata row and the expand arrow.
 */
public abstract class AccrualBalancesItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView expandArrow;

  @NonNull
  public final LinearLayout textLayoutProRata;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondaryRight;

  @NonNull
  public final TextView textSecondaryRight2;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and AccrualBalancesItemBindingImpl
   * passes 0 since it observes nothing. The view arguments come in field name order, not layout
   * order.
   */
  public AccrualBalancesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView expandArrow,
      LinearLayout textLayoutProRata,
      TextView textPrimary,
      TextView textSecondaryRight,
      TextView textSecondaryRight2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandArrow = expandArrow;
    this.textLayoutProRata = textLayoutProRata;
    this.textPrimary = textPrimary;
    this.textSecondaryRight = textSecondaryRight;
    this.textSecondaryRight2 = textSecondaryRight2;
  }

  /**
   * Uses the default component; the overloads that take a component are deprecated.
   */
  @NonNull
  public static AccrualBalancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccrualBalancesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccrualBalancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds, and the type argument must match
    // that binding.
    return ViewDataBinding.<AccrualBalancesItemBinding>inflateInternal(inflater, R.layout.accrual_balances_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AccrualBalancesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccrualBalancesItemBinding>inflateInternal(inflater, R.layout.accrual_balances_item, null, false, component);
  }

  public static AccrualBalancesItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from accrual_balances_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccrualBalancesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects this binding class, so the cast matches the result.
    return (AccrualBalancesItemBinding)bind(component, view, R.layout.accrual_balances_item);
  }
}
