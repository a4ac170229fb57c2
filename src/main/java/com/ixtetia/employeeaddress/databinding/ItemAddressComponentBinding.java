/*
 * Typed holder for one address-component row: a TextInputLayout wrapping a TextInputEditText, plus
 * eight nullable layout variables (title, input text, error, input type, end icon mode,
 * focusability, click listener and text-change callback). The static bind and inflate methods work
 * like those of the screen binding but use the item layout. Each variable has a getter here and an
 * abstract setter whose behaviour is left to a concrete subclass.
 */
package com.ixtetia.employeeaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.ixtetia.employeeaddress.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public abstract class ItemAddressComponentBinding extends ViewDataBinding {
  @NonNull
  public static ItemAddressComponentBinding bind(View view) {
    // Touches the data binding mapper so it is initialised
    DataBindingUtil.getDefaultComponent();
    return ItemAddressComponentBinding.bind(view, null);
  }

  /**
   * The view must come from the item layout, because the library result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static ItemAddressComponentBinding bind(View view, Object component) {
    return (ItemAddressComponentBinding)bind(component, view, R.layout.item_address_component);
  }

  @NonNull
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return ItemAddressComponentBinding.inflate(inflater, null);
  }

  @NonNull
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return ItemAddressComponentBinding.inflate(inflater, root, attachToRoot, null);
  }

  /**
   * All inflate overloads end here with the item layout's resource id.
   */
  @Deprecated
  @NonNull
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemAddressComponentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_component, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddressComponentBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ItemAddressComponentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_address_component, null, false, component);
  }

  @NonNull
  public final TextInputEditText editTextAddress;
  /**
   * Boxed so that null can mean not set; the same holds for each variable below.
   */
  protected Integer mEndIconMode;
  protected String mError;
  protected String mInput;
  protected Integer mInputType;
  protected Boolean mIsFocusable;
  protected android.view.View.OnClickListener mOnClick;
  /**
   * Callback type from the data binding text adapters, taking the same arguments as TextWatcher's
   * onTextChanged.
   */
  protected TextViewBindingAdapter.OnTextChanged mTextChanged;
  protected String mTitle;
  @NonNull
  public final TextInputLayout textInputAddress;

  /**
   * Views arrive already found; localFieldCount tells the base class how many observable fields
   * the subclass tracks.
   */
  public ItemAddressComponentBinding(Object component, View view, int localFieldCount, TextInputEditText editTextAddress, TextInputLayout textInputAddress) {
    super(component, view, localFieldCount);
    this.editTextAddress = editTextAddress;
    this.textInputAddress = textInputAddress;
  }

  /**
   * Getters only read the protected fields, so a getter returns a value only once the subclass
   * setter has stored it, and null before that.
   */
  @Nullable
  public Integer getEndIconMode() {
    return this.mEndIconMode;
  }

  @Nullable
  public String getError() {
    return this.mError;
  }

  @Nullable
  public String getInput() {
    return this.mInput;
  }

  @Nullable
  public Integer getInputType() {
    return this.mInputType;
  }

  @Nullable
  public Boolean getIsFocusable() {
    return this.mIsFocusable;
  }

  @Nullable
  public android.view.View.OnClickListener getOnClick() {
    return this.mOnClick;
  }

  @Nullable
  public TextViewBindingAdapter.OnTextChanged getTextChanged() {
    return this.mTextChanged;
  }

  @Nullable
  public String getTitle() {
    return this.mTitle;
  }

  /**
   * Setters are abstract: storing the value, and any rebind, is left to the concrete subclass.
   */
  public abstract void setEndIconMode(@Nullable Integer endIconMode);

  public abstract void setError(@Nullable String error);

  public abstract void setInput(@Nullable String input);

  public abstract void setInputType(@Nullable Integer inputType);

  public abstract void setIsFocusable(@Nullable Boolean isFocusable);

  public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);

  public abstract void setTextChanged(@Nullable TextViewBindingAdapter.OnTextChanged textChanged);

  public abstract void setTitle(@Nullable String title);
}
