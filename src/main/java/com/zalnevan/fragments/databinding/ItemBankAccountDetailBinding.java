/*
 * Declares the item_bank_account_detail binding: seven views as final fields plus ten bindable
 * values, namely two strings of text, an error string, an input type, a check state with its
 * change listener, a click listener and three Boolean show flags. Each value has an abstract
 * setter that a concrete subclass implements, and a getter that returns the protected field as it
 * was last stored, or null before any set. The inflate and bind overloads all pass
 * R.layout.item_bank_account_detail to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemBankAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final EditText textSecondary;

  @NonNull
  public final View viewClickArea;

  /**
   * The bindable values are boxed types or references, so each stays null until its setter runs.
   * Nothing in this class assigns them.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckChanged;

  /**
   * Boxed, so any reader must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mError;

  /**
   * Held as an Integer rather than an int, so an input type that was never set reads back as null.
   */
  @Bindable
  protected Integer mInputType;

  @Bindable
  protected String mPrimary;

  @Bindable
  protected String mSecondary;

  @Bindable
  protected Boolean mShowChecked;

  @Bindable
  protected Boolean mShowEdit;

  @Bindable
  protected Boolean mShowError;

  /**
   * Only stores views found by a subclass. textSecondary is typed as an EditText, while the other
   * text fields are TextViews.
   */
  public ItemBankAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, Guideline guideline, ImageView imageEdit,
      TextView textError, TextView textPrimary, EditText textSecondary, View viewClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.guideline = guideline;
    this.imageEdit = imageEdit;
    this.textError = textError;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewClickArea = viewClickArea;
  }

  /**
   * Abstract, so assigning mCheckChanged is left to the concrete subclass, and the getter below
   * reads whatever that subclass stored.
   */
  public abstract void setCheckChanged(@Nullable CompoundButton.OnCheckedChangeListener checkChanged);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getCheckChanged() {
    return mCheckChanged;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    // Returns null, not false, when no check state has been set.
    return mChecked;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setError(@Nullable String error);

  @Nullable
  public String getError() {
    return mError;
  }

  public abstract void setInputType(@Nullable Integer inputType);

  @Nullable
  public Integer getInputType() {
    // Null means no input type was ever set, so callers unboxing this value to an int must check
    // for null first.
    return mInputType;
  }

  public abstract void setPrimary(@Nullable String primary);

  @Nullable
  public String getPrimary() {
    return mPrimary;
  }

  public abstract void setSecondary(@Nullable String secondary);

  @Nullable
  public String getSecondary() {
    return mSecondary;
  }

  public abstract void setShowChecked(@Nullable Boolean showChecked);

  @Nullable
  public Boolean getShowChecked() {
    return mShowChecked;
  }

  public abstract void setShowEdit(@Nullable Boolean showEdit);

  @Nullable
  public Boolean getShowEdit() {
    return mShowEdit;
  }

  public abstract void setShowError(@Nullable Boolean showError);

  @Nullable
  public Boolean getShowError() {
    return mShowError;
  }

  @NonNull
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component on and leaves the parent and the attach choice to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the overload taking an Object, so the layout is inflated with no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBankAccountDetailBinding>inflateInternal(inflater, R.layout.item_bank_account_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBankAccountDetailBinding>inflateInternal(inflater, R.layout.item_bank_account_detail, null, false, component);
  }

  public static ItemBankAccountDetailBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_bank_account_detail and casts the result to this
    // type.
    return bind(view, null);
  }

  @Deprecated
  public static ItemBankAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBankAccountDetailBinding)bind(component, view, R.layout.item_bank_account_detail);
  }
}
