/*
 * Gives typed access to the single_line_item layout, exposing a TextView, two ImageViews, two
 * plain Views and a FrameLayout as final fields set once by the constructor. Inflate overloads end
 * in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, all with
 * R.layout.single_line_item. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). SingleLineItemBindingImpl locates the views and hands
 * them to the constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class SingleLineItemBinding extends ViewDataBinding {
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  /**
   * Filled from binding slot 0, the tagged view, while the other five come from id lookups in
   * SingleLineItemBindingImpl.
   */
  @NonNull
  public final FrameLayout shimmerLayout;

  @NonNull
  public final TextView text;

  /**
   * View parameters are in alphabetical field order, not in slot order; SingleLineItemBindingImpl
   * passes slots 5, 1, 4, 2, 0 and 3 to fit.
   */
  public SingleLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, View dividerTop, ImageView iconEnd, ImageView iconStart,
      FrameLayout shimmerLayout, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.shimmerLayout = shimmerLayout;
    this.text = text;
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects which layout file the inflater reads; bind below checks
    // against the same id.
    return ViewDataBinding.<SingleLineItemBinding>inflateInternal(inflater, R.layout.single_line_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SingleLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SingleLineItemBinding>inflateInternal(inflater, R.layout.single_line_item, null, false, component);
  }

  public static SingleLineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleLineItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleLineItemBinding)bind(component, view, R.layout.single_line_item);
  }
}
