/*
 * Declares the binding for one custom field row: a header, a value shown as text or as a switch, a
 * duration entry, an edit icon and optional click listeners. The public fields are the row's views
 * and the protected fields hold the bindable variables. ItemTimeBasedCustomFieldBindingImpl
 * implements every abstract setter: it marks the variable dirty, and its executeBindings later
 * pushes the values onto the views. The static inflate and bind methods either create
 * R.layout.item_time_based_custom_field or attach to an existing instance of it.
 */
package com.ixtetia.customfields.databinding;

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

import com.ixtetia.customfields.R;

public abstract class ItemTimeBasedCustomFieldBinding extends ViewDataBinding {
  /**
   * Visible only while canEdit is true; like tvDuration, it passes clicks to the duration
   * listener.
   */
  public final ImageView ivDuration;

  /**
   * Shows the drawable for the icon resource id and is visible only when the field is editable and
   * boolValue is null; clicks go to the value listener.
   */
  public final ImageView ivEdit;

  /**
   * Shown only when boolValue is non-null; its checked state follows boolValue, and it is enabled
   * only while canEdit is true.
   */
  public final SwitchCompat swValue;

  /**
   * Displays duration as its text and durationHint as its hint.
   */
  @NonNull
  public final TextView tvDuration;

  /**
   * The header text showing the title of the custom field.
   */
  public final TextView tvHeader;

  /**
   * Shown only when boolValue is null, in place of the switch; it displays value, with valueHint
   * as the hint.
   */
  public final TextView tvValue;

  /**
   * Allows to flag this field as an boolean value, so it is possible to display it
   * accordingly.
   */
  @Bindable
  protected Boolean mBoolValue;

  /**
   * Shall the field be editable?
   */
  @Bindable
  protected Boolean mCanEdit;

  /**
   * The current time entry String.
   */
  @Bindable
  protected String mDuration;

  /**
   * The hint of the duration entry.
   */
  @Bindable
  protected String mDurationHint;

  /**
   * [ResId] The resource id of the icon that the field uses.
   */
  @Bindable
  protected Integer mIcon;

  /**
   * Listener that gets invoked when clicking on the duration entry.
   */
  @Bindable
  protected View.OnClickListener mOnDurationClicked;

  /**
   * Listener that gets invoked when clicking on the value entry.
   */
  @Bindable
  protected View.OnClickListener mOnValueClicked;

  /**
   * The title of the custom field.
   */
  @Bindable
  protected String mTitle;

  /**
   * The current value String.
   */
  @Bindable
  protected String mValue;

  /**
   * The hint of the value entry.
   */
  @Bindable
  protected String mValueHint;

  /**
   * Receives the row's views in the order the subclass maps them from the layout; the subclass
   * passes a local field count of zero.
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
   * A null value selects the text display and any non-null value selects the switch, so passing
   * false still shows the switch, unchecked.
   */
  public abstract void setBoolValue(@Nullable Boolean boolValue);

  /**
   * Each getter returns the last value set, and that value reaches the views only after the next
   * binding pass.
   */
  @Nullable
  public Boolean getBoolValue() {
    return mBoolValue;
  }

  /**
   * Null is unboxed to false, which hides the duration icon, disables the switch and drops both
   * click listeners.
   */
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

  /**
   * Expects a drawable resource id, which is resolved against the root view's context when
   * bindings run.
   */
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

  /**
   * The listener is attached to both tvValue and ivEdit, and only while canEdit is true.
   */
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
  @Deprecated
  public static ItemTimeBasedCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeBasedCustomFieldBinding>inflateInternal(inflater, R.layout.item_time_based_custom_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTimeBasedCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTimeBasedCustomFieldBinding>inflateInternal(inflater, R.layout.item_time_based_custom_field, null, false, component);
  }

  public static ItemTimeBasedCustomFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeBasedCustomFieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTimeBasedCustomFieldBinding)bind(component, view, R.layout.item_time_based_custom_field);
  }
}
