/*
 * Declares the view handle for the item_address_component layout, which holds a Material
 * TextInputLayout and a TextInputEditText. It carries eight bindable values: title, input text,
 * error text, input type, end icon mode, focusability, a click listener and a text-changed
 * callback. The abstract setters belong to the subclass, and each getter returns its stored field
 * unchanged. All the static inflate and bind overloads end in ViewDataBinding.inflateInternal or
 * bind for R.layout.item_address_component. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalnevan.fragments.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ItemAddressComponentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText editTextAddress;

  @NonNull
  public final TextInputLayout textInputAddress;

  /**
   * A boxed Integer rather than int, so it stays null until setEndIconMode is called.
   */
  @Bindable
  protected Integer mEndIconMode;

  @Bindable
  protected String mError;

  @Bindable
  protected String mInput;

  /**
   * Also boxed, so before setInputType is called the getter returns null rather than zero.
   */
  @Bindable
  protected Integer mInputType;

  /**
   * A boxed Boolean, so the getter returns null, not false, before setIsFocusable is called;
   * callers that unbox it must check for null first.
   */
  @Bindable
  protected Boolean mIsFocusable;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Takes the single-method TextViewBindingAdapter callback, so the caller supplies only
   * onTextChanged rather than a full TextWatcher.
   */
  @Bindable
  protected TextViewBindingAdapter.OnTextChanged mTextChanged;

  @Bindable
  protected String mTitle;

  public ItemAddressComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText editTextAddress,
      TextInputLayout textInputAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextAddress = editTextAddress;
    this.textInputAddress = textInputAddress;
  }

  public abstract void setEndIconMode(@Nullable Integer endIconMode);

  @Nullable
  public Integer getEndIconMode() {
    return mEndIconMode;
  }

  public abstract void setError(@Nullable String error);

  @Nullable
  public String getError() {
    return mError;
  }

  public abstract void setInput(@Nullable String input);

  @Nullable
  public String getInput() {
    return mInput;
  }

  public abstract void setInputType(@Nullable Integer inputType);

  @Nullable
  public Integer getInputType() {
    return mInputType;
  }

  public abstract void setIsFocusable(@Nullable Boolean isFocusable);

  @Nullable
  public Boolean getIsFocusable() {
    return mIsFocusable;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setTextChanged(@Nullable TextViewBindingAdapter.OnTextChanged textChanged);

  @Nullable
  public TextViewBindingAdapter.OnTextChanged getTextChanged() {
    return mTextChanged;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Uses the default component; with attachToRoot false, root only lends layout parameters to the
   * inflated view.
   */
  @NonNull
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressComponentBinding>inflateInternal(inflater, R.layout.item_address_component, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressComponentBinding>inflateInternal(inflater, R.layout.item_address_component, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the cast holds only if the view came from
   * item_address_component.
   */
  public static ItemAddressComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressComponentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressComponentBinding)bind(component, view, R.layout.item_address_component);
  }
}
