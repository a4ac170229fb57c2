/*
 * Declares the binding for the item_time_based_custom_field layout. It holds six views from that
 * layout as public final fields, plus ten nullable bindable variables, and offers static inflate
 * and bind entry points. Each getter returns its stored field. Each setter is abstract, so storing
 * the value, marking it dirty and refreshing the views is left to a subclass. Callers get an
 * instance through inflate or bind and then call the setters; the views change only on a later
 * binding pass, not at the moment a setter returns.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemTimeBasedCustomFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final SwitchCompat swValue;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvValue;

  /**
   * The bindable fields are protected so the subclass setters can write them directly. All ten
   * start as null and stay null until their setter runs.
   */
  @Bindable
  protected Boolean mBoolValue;

  @Bindable
  protected Boolean mCanEdit;

  @Bindable
  protected String mDuration;

  @Bindable
  protected String mDurationHint;

  /**
   * Holds a drawable resource id, not a drawable; the implementation's safeUnbox turns a null id
   * into 0 before the lookup.
   */
  @Bindable
  protected Integer mIcon;

  /**
   * Both listeners are stored exactly as given; whether they reach any view is decided by canEdit
   * during the binding pass.
   */
  @Bindable
  protected View.OnClickListener mOnDurationClicked;

  @Bindable
  protected View.OnClickListener mOnValueClicked;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  @Bindable
  protected String mValueHint;

  /**
   * Receives views already located by the subclass and keeps them in final fields; the local field
   * count goes straight to ViewDataBinding.
   */
  public ItemTimeBasedCustomFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDuration, ImageView ivEdit, SwitchCompat swValue,
      TextView tvDuration, TextView tvHeader, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDuration = ivDuration;
    this.ivEdit = ivEdit;
    this.swValue = swValue;
    this.tvDuration = tvDuration;
    this.tvHeader = tvHeader;
    this.tvValue = tvValue;
  }

  /**
   * Abstract setter: the implementation stores the value, sets its dirty bit and requests a
   * rebind, while the getter below only reads the stored field.
   */
  public abstract void setBoolValue(@Nullable Boolean boolValue);

  @Nullable
  public Boolean getBoolValue() {
    return mBoolValue;
  }

  public abstract void setCanEdit(@Nullable Boolean canEdit);

  @Nullable
  public Boolean getCanEdit() {
    return mCanEdit;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  public abstract void setDurationHint(@Nullable String durationHint);

  @Nullable
  public String getDurationHint() {
    return mDurationHint;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setOnDurationClicked(@Nullable View.OnClickListener onDurationClicked);

  @Nullable
  public View.OnClickListener getOnDurationClicked() {
    return mOnDurationClicked;
  }

  public abstract void setOnValueClicked(@Nullable View.OnClickListener onValueClicked);

  @Nullable
  public View.OnClickListener getOnValueClicked() {
    return mOnValueClicked;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  public abstract void setValueHint(@Nullable String valueHint);

  @Nullable
  public String getValueHint() {
    return mValueHint;
  }

  /**
   * The non-deprecated overloads pass the library's default binding component to the deprecated
   * variants, which do the actual inflating or binding.
   */
  @NonNull
  public static ItemTimeBasedCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeBasedCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTimeBasedCustomFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeBasedCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource with LayoutInflater rules: attachToRoot true adds the
    // result to root, false uses root only for layout parameters.
    return ViewDataBinding.<ItemTimeBasedCustomFieldBinding>inflateInternal(inflater, R.layout.item_time_based_custom_field, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeBasedCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is attached to no view group.
    return ViewDataBinding.<ItemTimeBasedCustomFieldBinding>inflateInternal(inflater, R.layout.item_time_based_custom_field, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemTimeBasedCustomFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the view having come from
    // item_time_based_custom_field.
    return (ItemTimeBasedCustomFieldBinding)bind(component, view, R.layout.item_time_based_custom_field);
  }
}
