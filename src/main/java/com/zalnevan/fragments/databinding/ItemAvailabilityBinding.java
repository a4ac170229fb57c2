/*
 * Exposes the nine views of the item_availability layout as typed final fields and offers static
 * ways to inflate that layout or to attach to a view already inflated from it. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_availability. No bindable variables are declared, so whoever holds the binding
 * sets text, icons and button state directly through these fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ItemAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAvailability;

  @NonNull
  public final ImageView iconAdd;

  @NonNull
  public final ImageView iconRemove;

  @NonNull
  public final RelativeLayout layoutAvailabilityContent;

  @NonNull
  public final LinearLayout layoutItemAvailability;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textAvailability;

  @NonNull
  public final TextView textUnavailableTimes;

  @NonNull
  public final TextView textWeekDay;

  /**
   * Only stores views a subclass has already found. The root LinearLayout arrives here as
   * layoutItemAvailability, alongside its child views.
   */
  public ItemAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAvailability, ImageView iconAdd, ImageView iconRemove,
      RelativeLayout layoutAvailabilityContent, LinearLayout layoutItemAvailability,
      LinearLayout layoutText, TextView textAvailability, TextView textUnavailableTimes,
      TextView textWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAvailability = fabAvailability;
    this.iconAdd = iconAdd;
    this.iconRemove = iconRemove;
    this.layoutAvailabilityContent = layoutAvailabilityContent;
    this.layoutItemAvailability = layoutItemAvailability;
    this.layoutText = layoutText;
    this.textAvailability = textAvailability;
    this.textUnavailableTimes = textUnavailableTimes;
    this.textWeekDay = textWeekDay;
  }

  @NonNull
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component to the four-argument overload and leaves root and attachToRoot as
    // given. When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the overload taking an Object, so the layout is inflated with no parent and left
    // unattached. Without a parent, layout params on the layout's root element are not applied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout id fixed, so this binding type is only ever
    // paired with item_availability.
    return ViewDataBinding.<ItemAvailabilityBinding>inflateInternal(inflater, R.layout.item_availability, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAvailabilityBinding>inflateInternal(inflater, R.layout.item_availability, null, false, component);
  }

  public static ItemAvailabilityBinding bind(@NonNull View view) {
    // Attaches to a view inflated elsewhere, and the cast assumes that view came from
    // item_availability.
    return bind(view, null);
  }

  @Deprecated
  public static ItemAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAvailabilityBinding)bind(component, view, R.layout.item_availability);
  }
}
