/*
 * Gives typed access to the item_document card: a title, a comment, two icons, and three label and
 * value pairs for obtained date, expiry and attachment count. Five @Bindable string properties
 * feed those texts. The getters read the protected fields, while the setters are abstract, so a
 * concrete subclass stores each value and schedules the view update. Static factories inflate
 * item_document or wrap an existing view, and the non-deprecated ones pass a null component.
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

public abstract class ItemDocumentBinding extends ViewDataBinding {
  /**
   * Label views such as attachmentsField sit beside a value view, and the subclass shows or hides
   * each pair together.
   */
  @NonNull
  public final TextView attachmentsField;

  @NonNull
  public final TextView attachmentsValue;

  @NonNull
  public final TextView expiryField;

  @NonNull
  public final TextView expiryValue;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final TextView obtainedField;

  @NonNull
  public final TextView obtainedValue;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textTitle;

  /**
   * Protected so the subclass can write it in the setter and read it when binding. The getter
   * returns this field without any rebind, so it can hold a value the view does not show yet.
   */
  @Bindable
  protected String mAttachmentsCount;

  @Bindable
  protected String mComments;

  @Bindable
  protected String mExpirationDate;

  @Bindable
  protected String mObtainedDate;

  @Bindable
  protected String mTitle;

  /**
   * Takes the ten views in alphabetical parameter order, which the subclass fills from slots of
   * its binding array.
   */
  public ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachmentsField, TextView attachmentsValue, TextView expiryField,
      TextView expiryValue, ImageView iconEnd, ImageView iconStart, TextView obtainedField,
      TextView obtainedValue, TextView textComment, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsField = attachmentsField;
    this.attachmentsValue = attachmentsValue;
    this.expiryField = expiryField;
    this.expiryValue = expiryValue;
    this.iconEnd = iconEnd;
    this.iconStart = iconStart;
    this.obtainedField = obtainedField;
    this.obtainedValue = obtainedValue;
    this.textComment = textComment;
    this.textTitle = textTitle;
  }

  /**
   * In the subclass, null hides both attachment views rather than showing empty text; the obtained
   * date, expiry date and comment setters follow the same null rule.
   */
  public abstract void setAttachmentsCount(@Nullable String attachmentsCount);

  @Nullable
  public String getAttachmentsCount() {
    return mAttachmentsCount;
  }

  public abstract void setComments(@Nullable String comments);

  @Nullable
  public String getComments() {
    return mComments;
  }

  public abstract void setExpirationDate(@Nullable String expirationDate);

  @Nullable
  public String getExpirationDate() {
    return mExpirationDate;
  }

  public abstract void setObtainedDate(@Nullable String obtainedDate);

  @Nullable
  public String getObtainedDate() {
    return mObtainedDate;
  }

  /**
   * Unlike the other properties, a null title leaves the title view visible.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Makes sure the default component exists, then delegates with a null component.
   */
  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDocumentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_document, null, false, component);
  }

  public static ItemDocumentBinding bind(@NonNull View view) {
    // Touching the mapper makes sure data binding is initialised.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocumentBinding)bind(component, view, R.layout.item_document);
  }
}
