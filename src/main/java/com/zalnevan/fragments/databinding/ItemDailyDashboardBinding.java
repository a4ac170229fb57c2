/*
 * Gives typed access to the views of the item_daily_dashboard layout: a divider, two images, a
 * linear container and three text views. Each non-deprecated factory calls
 * DataBindingUtil.getDefaultComponent() and then hands a null component to its deprecated twin.
 * That twin casts what ViewDataBinding.inflateInternal or bind returns to this type. The layout
 * declares no bindable variables, so callers fill these views directly.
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
 * Abstract: the data binding runtime returns a concrete subclass that builds the view references,
 * and callers work through this type.
 */
public abstract class ItemDailyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewVariance;

  @NonNull
  public final LinearLayout linearLayoutItems;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewVariance;

  /**
   * Stores the seven views in parameter order. The subclass takes them from its binding array, so
   * two swapped arguments of the same type would bind the wrong view.
   */
  public ItemDailyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, ImageView imageView, ImageView imageViewVariance,
      LinearLayout linearLayoutItems, TextView textViewName, TextView textViewNumber,
      TextView textViewVariance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.imageView = imageView;
    this.imageViewVariance = imageViewVariance;
    this.linearLayoutItems = linearLayoutItems;
    this.textViewName = textViewName;
    this.textViewNumber = textViewNumber;
    this.textViewVariance = textViewVariance;
  }

  /**
   * With attachToRoot true the inflated row is added to root; otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ItemDailyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemDailyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDailyDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  @NonNull
  public static ItemDailyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemDailyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDailyDashboardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_dashboard, null, false, component);
  }

  public static ItemDailyDashboardBinding bind(@NonNull View view) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Wraps a view already inflated from item_daily_dashboard instead of inflating a new one.
   */
  @Deprecated
  public static ItemDailyDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDailyDashboardBinding)bind(component, view, R.layout.item_daily_dashboard);
  }
}
