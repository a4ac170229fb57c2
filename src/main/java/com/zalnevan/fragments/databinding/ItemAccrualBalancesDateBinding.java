/*
 * Defines the view handle for the item_accrual_balances_date layout, exposing an icon ImageView
 * and a date TextView. It also holds two bindable values, a date string and an
 * AccrualBalancesDateItem.ActionListener. The setters are abstract and left to the subclass, which
 * stores into mDate and mListener, and the getters return those fields unchanged. Every static
 * inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_accrual_balances_date, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesDateItem;

public abstract class ItemAccrualBalancesDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textDate;

  /**
   * Shown as given in textDate by the subclass, with no formatting here; it stays null until
   * setDate is called.
   */
  @Bindable
  protected String mDate;

  /**
   * The subclass calls its onClick when the row root is clicked; while it is null, clicks are
   * dropped.
   */
  @Bindable
  protected AccrualBalancesDateItem.ActionListener mListener;

  public ItemAccrualBalancesDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, TextView textDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textDate = textDate;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setListener(@Nullable AccrualBalancesDateItem.ActionListener listener);

  @Nullable
  public AccrualBalancesDateItem.ActionListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemAccrualBalancesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccrualBalancesDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccrualBalancesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccrualBalancesDateBinding>inflateInternal(inflater, R.layout.item_accrual_balances_date, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ItemAccrualBalancesDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAccrualBalancesDateBinding>inflateInternal(inflater, R.layout.item_accrual_balances_date, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating one; the cast holds only if the view came from
   * item_accrual_balances_date.
   */
  public static ItemAccrualBalancesDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccrualBalancesDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAccrualBalancesDateBinding)bind(component, view, R.layout.item_accrual_balances_date);
  }
}
