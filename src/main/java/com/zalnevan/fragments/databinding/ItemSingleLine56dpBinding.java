/*
 * Base binding for item_single_line_56dp, exposing a LinearLayout, a start icon, the text and an
 * end icon as final fields set once by the constructor. Callers obtain it by inflating through the
 * static inflate overloads or by binding an existing view. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * item_single_line_56dp layout id to the library.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the row layout, start icon, text and end icon of item_single_line_56dp.
 */
@SuppressWarnings("ALL") public abstract class ItemSingleLine56dpBinding extends ViewDataBinding {
  public final android.widget.LinearLayout layoutSingleLine56dp;

  public final android.widget.ImageView iconStart;

  public final android.widget.TextView text;

  public final android.widget.ImageView iconEnd;

  /**
   * Both icons are ImageViews, so a subclass that passes them in the wrong order still compiles
   * and casts. The start icon comes before the text and the end icon after it.
   */
  public ItemSingleLine56dpBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout layoutSingleLine56dp, android.widget.ImageView iconStart, android.widget.TextView text, android.widget.ImageView iconEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSingleLine56dp = layoutSingleLine56dp;
    this.iconStart = iconStart;
    this.text = text;
    this.iconEnd = iconEnd;
  }

  public static ItemSingleLine56dpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the root comes back detached.
   */
  public static ItemSingleLine56dpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleLine56dpBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemSingleLine56dpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_line_56dp, null, false, component);
  }

  @Deprecated
  public static ItemSingleLine56dpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemSingleLine56dpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_single_line_56dp, parent, attachToParent, component);
  }

  /**
   * Expects the root of an inflated item_single_line_56dp layout.
   */
  public static ItemSingleLine56dpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleLine56dpBinding bind(View view, Object component) {
    return (ItemSingleLine56dpBinding)bind(component, view, R.layout.item_single_line_56dp);
  }
}
