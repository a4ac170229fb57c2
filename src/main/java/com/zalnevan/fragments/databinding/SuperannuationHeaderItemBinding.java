/*
 * Gives typed access to the superannuation_header_item layout, exposing one TextView as a final
 * field. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, all with R.layout.superannuation_header_item. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 * SuperannuationHeaderItemBindingImpl finds the views and keeps the root layout in a private
 * field.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class SuperannuationHeaderItemBinding extends ViewDataBinding {
  /**
   * Looked up by R.id.text_left in SuperannuationHeaderItemBindingImpl and set once, so it stays
   * the same view for the life of the binding.
   */
  @NonNull
  public final TextView textLeft;

  public SuperannuationHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLeft = textLeft;
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static SuperannuationHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SuperannuationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SuperannuationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SuperannuationHeaderItemBinding>inflateInternal(inflater, R.layout.superannuation_header_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SuperannuationHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SuperannuationHeaderItemBinding>inflateInternal(inflater, R.layout.superannuation_header_item, null, false, component);
  }

  public static SuperannuationHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Given a view, returns the binding for R.layout.superannuation_header_item through
   * ViewDataBinding.bind, cast to this type.
   */
  @Deprecated
  public static SuperannuationHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SuperannuationHeaderItemBinding)bind(component, view, R.layout.superannuation_header_item);
  }
}
