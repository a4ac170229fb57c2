/*
 * Gives typed access to the views of the item_bank_account_detail layout, holds its ten bindable
 * variables, and creates instances from a LayoutInflater or an existing view. Seven view
 * references are fixed at construction. The variables are plain values and listeners, not
 * LiveData, so the views change only when a subclass setter is called again. The getters return
 * the stored field unchanged. Every inflate and bind overload ends in a ViewDataBinding call keyed
 * by R.layout.item_bank_account_detail.
 */
package com.ixtetia.bankaccountdetail.databinding;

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

import com.ixtetia.bankaccountdetail.R;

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
   * The listener is stored as given and may be null.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mCheckChanged;

  /**
   * This is a boxed Boolean, so null is a possible third state besides true and false.
   */
  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected String mError;

  /**
   * This is a boxed Integer that may be null.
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
   * _localFieldCount tells the base class how many observable slots to track. Every view argument
   * must be the non-null view that the annotations promise.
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
   * The subclass implements this setter. It stores the listener in mCheckChanged, which
   * getCheckChanged returns.
   */
  public abstract void setCheckChanged(@Nullable CompoundButton.OnCheckedChangeListener checkChanged);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getCheckChanged() {
    return mCheckChanged;
  }

  /**
   * The subclass implements this setter. getChecked returns mChecked.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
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

  /**
   * Delegates to the four-argument overload with a null component.
   */
  @NonNull
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding of the new view hierarchy.
    return ViewDataBinding.<ItemBankAccountDetailBinding>inflateInternal(inflater, R.layout.item_bank_account_detail, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the item is never attached and has no parent when it is inflated.
   */
  @NonNull
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBankAccountDetailBinding>inflateInternal(inflater, R.layout.item_bank_account_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with a null component.
   */
  public static ItemBankAccountDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemBankAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, because the layout id determines
    // which binding class is created.
    return (ItemBankAccountDetailBinding)bind(component, view, R.layout.item_bank_account_detail);
  }
}
