/*
 * Declares the typed view handle for the integer_selector layout: a label TextView, two ImageViews
 * and two bindable values, a label string and a ContactHeaderItem.SelectorAction. Subclasses
 * implement the setters that store into mLabel and mOnAction, and the getters return those fields
 * unchanged. Every static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.integer_selector. The overloads without a component argument pass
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
import com.zalnevan.fragments.employeeinfo.items.ContactHeaderItem;

public abstract class IntegerSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewDown;

  @NonNull
  public final ImageView imageViewUp;

  @NonNull
  public final TextView textViewLabel;

  /**
   * Holds the last value given to setLabel; it stays null until that setter is called.
   */
  @Bindable
  protected String mLabel;

  /**
   * The action whose onDown or onUp the subclass click callbacks invoke; while it is null, clicks
   * on either image do nothing.
   */
  @Bindable
  protected ContactHeaderItem.SelectorAction mOnAction;

  public IntegerSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewDown, ImageView imageViewUp, TextView textViewLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewDown = imageViewDown;
    this.imageViewUp = imageViewUp;
    this.textViewLabel = textViewLabel;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setOnAction(@Nullable ContactHeaderItem.SelectorAction onAction);

  @Nullable
  public ContactHeaderItem.SelectorAction getOnAction() {
    return mOnAction;
  }

  /**
   * Inflates with the default component; with attachToRoot true the new view is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static IntegerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntegerSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IntegerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IntegerSelectorBinding>inflateInternal(inflater, R.layout.integer_selector, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IntegerSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IntegerSelectorBinding>inflateInternal(inflater, R.layout.integer_selector, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast holds only if
   * that view came from integer_selector.
   */
  public static IntegerSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IntegerSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (IntegerSelectorBinding)bind(component, view, R.layout.integer_selector);
  }
}
