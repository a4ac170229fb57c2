package com.ixtetia.bankaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bankaccount.R;

/**
 * Binding for the paysplits_radio_group layout. It exposes the radio group and its two buttons and
 * declares no variables.
 */
public abstract class PaysplitsRadioGroupBinding extends ViewDataBinding {
  public final RadioButton fixed;

  public final RadioButton percentage;

  public final RadioGroup toggle;

  public PaysplitsRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton fixed, RadioButton percentage, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixed = fixed;
    this.percentage = percentage;
    this.toggle = toggle;
  }

  /**
   * Delegates with a null binding component; attachToRoot decides whether the inflated view is
   * added to root.
   */
  public static PaysplitsRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // calling getDefaultComponent makes sure the binding util class is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PaysplitsRadioGroupBinding inflate(LayoutInflater inflater) {
    // calling getDefaultComponent makes sure the binding util class is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static PaysplitsRadioGroupBinding bind(View view) {
    // calling getDefaultComponent makes sure the binding util class is initialised
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaysplitsRadioGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.paysplits_radio_group and binds it in one step, passing the component
    // through untyped.
    return ViewDataBinding.<PaysplitsRadioGroupBinding>inflateInternal(inflater, R.layout.paysplits_radio_group, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaysplitsRadioGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PaysplitsRadioGroupBinding>inflateInternal(inflater, R.layout.paysplits_radio_group, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PaysplitsRadioGroupBinding bind(View view, Object component) {
    // The cast only holds if the view was inflated from paysplits_radio_group.
    return (PaysplitsRadioGroupBinding)bind(component, view, R.layout.paysplits_radio_group);
  }
}
