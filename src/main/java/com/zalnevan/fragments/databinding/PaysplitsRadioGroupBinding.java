/*
 * Gives typed access to the paysplits_radio_group layout, holding a RadioGroup and two
 * RadioButtons as final fields set once in the constructor. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, all with
 * R.layout.paysplits_radio_group. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). PaysplitsRadioGroupBindingImpl finds the views and fills
 * the fields.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class PaysplitsRadioGroupBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton fixed;

  @NonNull
  public final RadioButton percentage;

  /**
   * Filled from binding slot 0, the tagged view of the layout, while fixed and percentage come
   * from id lookups.
   */
  @NonNull
  public final RadioGroup toggle;

  /**
   * The view arguments come in the order fixed, percentage, toggle; PaysplitsRadioGroupBindingImpl
   * passes slots 1, 2 and 0 to match.
   */
  public PaysplitsRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton fixed, RadioButton percentage, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixed = fixed;
    this.percentage = percentage;
    this.toggle = toggle;
  }

  @NonNull
  public static PaysplitsRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaysplitsRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaysplitsRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PaysplitsRadioGroupBinding>inflateInternal(inflater, R.layout.paysplits_radio_group, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PaysplitsRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach; this is the path the single-argument inflate takes.
    return ViewDataBinding.<PaysplitsRadioGroupBinding>inflateInternal(inflater, R.layout.paysplits_radio_group, null, false, component);
  }

  public static PaysplitsRadioGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaysplitsRadioGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (PaysplitsRadioGroupBinding)bind(component, view, R.layout.paysplits_radio_group);
  }
}
