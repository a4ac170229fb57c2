/*
 * Wraps the spanned-text row layout in a typed data-binding object. Every inflate and bind
 * overload ends in a ViewDataBinding call that takes this layout's id, and the overloads without a
 * component argument supply DataBindingUtil's default. A subclass constructor hands in the text
 * view, and callers then reach it through the text field.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;

/**
 * Typed holder for one R.layout.item_spanned_text row: a single text view.
 */
public abstract class ItemSpannedTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The local field count goes straight to ViewDataBinding, and ItemSpannedTextBindingImpl passes
   * 0 because this row has no observable fields.
   */
  public ItemSpannedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemSpannedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSpannedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpannedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpannedTextBinding>inflateInternal(inflater, R.layout.item_spanned_text, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSpannedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and does not attach, so the root gets no layout params
    // from a parent. Use the four-argument overload with a parent when those params matter.
    return ViewDataBinding.<ItemSpannedTextBinding>inflateInternal(inflater, R.layout.item_spanned_text, null, false, component);
  }

  public static ItemSpannedTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpannedTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpannedTextBinding)bind(component, view, R.layout.item_spanned_text);
  }
}
