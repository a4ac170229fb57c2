/*
 * Gives typed access to the four views of the item_daily_digest layout: an icon plus title,
 * subtitle and badge texts. Inflating and binding go through static factories. The non-deprecated
 * ones call DataBindingUtil.getDefaultComponent() first and pass a null component to the
 * deprecated overloads, which cast the runtime's result to this type.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Declares no bindable variables, so the texts and the icon are set through these fields.
 */
public abstract class ItemDailyDigestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewBadge;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Assigns the views exactly as passed; the concrete subclass picks them out of its binding array
   * in this order.
   */
  public ItemDailyDigestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewIcon, TextView textViewBadge, TextView textViewSubtitle,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewIcon = imageViewIcon;
    this.textViewBadge = textViewBadge;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Adds the row to root only when attachToRoot is true; otherwise root just lends layout
   * parameters.
   */
  @NonNull
  public static ItemDailyDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemDailyDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDailyDigestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_digest, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ItemDailyDigestBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemDailyDigestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDailyDigestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_daily_digest, null, false, component);
  }

  public static ItemDailyDigestBinding bind(@NonNull View view) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Binds an existing view rather than inflating a new one.
   */
  @Deprecated
  public static ItemDailyDigestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDailyDigestBinding)bind(component, view, R.layout.item_daily_digest);
  }
}
