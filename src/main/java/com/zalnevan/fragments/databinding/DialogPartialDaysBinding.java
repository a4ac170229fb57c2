/*
 * Declares the typed view references of the dialog_partial_days layout (the negative image button,
 * the positive button and the RecyclerView) and offers factory methods that create the binding by
 * inflation or from an existing root view. The public overloads fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass
 * R.layout.dialog_partial_days to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

/**
 * Holder for dialog_partial_days: close and save buttons and the list of partial days.
 */
public abstract class DialogPartialDaysBinding extends ViewDataBinding {
  /**
   * btnNegative is an ImageButton, not a Button like btnPositive, so code that handles the two
   * alike must not cast it to Button.
   */
  @NonNull
  public final ImageButton btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final RecyclerView recyclerViewPartialDays;

  /**
   * The concrete subclass calls this with views it has already found by id, and the values are
   * only stored.
   */
  public DialogPartialDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNegative,
      Button btnPositive,
      RecyclerView recyclerViewPartialDays) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.recyclerViewPartialDays = recyclerViewPartialDays;
  }

  /**
   * Uses the default component; the overloads that take a component are deprecated.
   */
  @NonNull
  public static DialogPartialDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPartialDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartialDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot only has an effect when a parent is given.
    return ViewDataBinding.<DialogPartialDaysBinding>inflateInternal(inflater, R.layout.dialog_partial_days, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPartialDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false.
    return ViewDataBinding.<DialogPartialDaysBinding>inflateInternal(inflater, R.layout.dialog_partial_days, null, false, component);
  }

  public static DialogPartialDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartialDaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPartialDaysBinding)bind(component, view, R.layout.dialog_partial_days);
  }
}
