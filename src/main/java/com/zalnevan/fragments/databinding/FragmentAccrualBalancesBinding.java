/*
 * Gives typed access to the RecyclerView of the fragment_accrual_balances layout and offers the
 * static ways to get such a binding. The inflate overloads add DataBindingUtil's default component
 * when the caller gives none, then call ViewDataBinding.inflateInternal with
 * R.layout.fragment_accrual_balances. The bind overloads wrap a view that is already inflated,
 * using the same layout id. The subclass sets the single final field once, in its constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class FragmentAccrualBalancesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewAccrualBalances;

  /**
   * Stores the RecyclerView that the subclass finds, and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public FragmentAccrualBalancesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewAccrualBalances) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAccrualBalances = recyclerViewAccrualBalances;
  }

  @NonNull
  public static FragmentAccrualBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAccrualBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_accrual_balances with the parent and attach choice the caller gave.
    return ViewDataBinding.<FragmentAccrualBalancesBinding>inflateInternal(inflater, R.layout.fragment_accrual_balances, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccrualBalancesBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and leaves out any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAccrualBalancesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, without layout params
    // from a parent.
    return ViewDataBinding.<FragmentAccrualBalancesBinding>inflateInternal(inflater, R.layout.fragment_accrual_balances, null, false, component);
  }

  @NonNull
  public static FragmentAccrualBalancesBinding bind(@NonNull View view) {
    // Passes the default component to the overload that does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #bind(View) bind}.
   */
  @Deprecated
  @NonNull
  public static FragmentAccrualBalancesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and narrows the result to this type.
    return (FragmentAccrualBalancesBinding)bind(component, view, R.layout.fragment_accrual_balances);
  }
}
