/*
 * Declares the view fields of the widget list row (drag handle, icon, title and toggle) and static
 * factories for R.layout.widget_item. The overloads without a component use DataBindingUtil's
 * default component and delegate to the overloads that take one. The concrete subclass binds no
 * variables.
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
 * Fields are final and set once by the constructor, so the views a binding refers to never change.
 */
public abstract class WidgetItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggle;

  /**
   * Arguments are stored by position, and the subclass must pass views in exactly this order.
   */
  public WidgetItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragHandle, ImageView icon, TextView title, ImageView toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragHandle = dragHandle;
    this.icon = icon;
    this.title = title;
    this.toggle = toggle;
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_item, root, attachToRoot,
   *                   component)
   */
  @NonNull
  @Deprecated
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.widget_item and returns the binding created for it.
    return ViewDataBinding.<WidgetItemBinding>inflateInternal(inflater, R.layout.widget_item, root, attachToRoot, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static WidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetItemBinding>inflateInternal(inflater, R.layout.widget_item, null, false, component);
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static WidgetItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.widget_item.
    return (WidgetItemBinding)bind(component, view, R.layout.widget_item);
  }
}
