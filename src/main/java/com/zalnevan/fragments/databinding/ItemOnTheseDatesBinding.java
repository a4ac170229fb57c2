/*
 * Base binding for item_on_these_dates, exposing three icons, two LinearLayout containers and
 * three text views as final fields. The subclass hands them all to the constructor in one call.
 * Callers reach the binding through the inflate overloads or through bind on an already inflated
 * view. Overloads without a component fetch DataBindingUtil's default and forward to the
 * deprecated ones, which pass the item_on_these_dates layout id to the library.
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
 * Holder for item_on_these_dates: the three status icons in their container and the date texts.
 */
public abstract class ItemOnTheseDatesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleIcon;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView textPrimaryBottom;

  @NonNull
  public final TextView textPrimaryTop;

  @NonNull
  public final TextView textSecondary;

  /**
   * The eight views arrive in alphabetical order of their field names, so a subclass must pass its
   * slots in that order. The widget types alone do not stop two ImageViews, two LinearLayouts or
   * two TextViews from being swapped.
   */
  public ItemOnTheseDatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleIcon,
      ImageView crossIcon,
      LinearLayout iconContainer,
      ImageView minusIcon,
      LinearLayout textContainer,
      TextView textPrimaryBottom,
      TextView textPrimaryTop,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleIcon = circleIcon;
    this.crossIcon = crossIcon;
    this.iconContainer = iconContainer;
    this.minusIcon = minusIcon;
    this.textContainer = textContainer;
    this.textPrimaryBottom = textPrimaryBottom;
    this.textPrimaryTop = textPrimaryTop;
    this.textSecondary = textSecondary;
  }

  /**
   * Uses the default component; the overloads that take a component are deprecated.
   */
  @NonNull
  public static ItemOnTheseDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnTheseDatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOnTheseDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the row to root; with false, root only lends layout
    // params.
    return ViewDataBinding.<ItemOnTheseDatesBinding>inflateInternal(inflater, R.layout.item_on_these_dates, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOnTheseDatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOnTheseDatesBinding>inflateInternal(inflater, R.layout.item_on_these_dates, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated item_on_these_dates layout.
   */
  public static ItemOnTheseDatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnTheseDatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnTheseDatesBinding)bind(component, view, R.layout.item_on_these_dates);
  }
}
