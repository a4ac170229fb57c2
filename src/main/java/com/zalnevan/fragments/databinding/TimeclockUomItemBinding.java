/*
 * Gives typed access to the timeclock_uom_item layout, with three views as final fields and four
 * bindable values: two click listeners and two strings. The views arrive once through the
 * constructor. The values are read through plain getters on protected fields and written through
 * abstract setters that this class leaves to a subclass. Inflate overloads end in
 * ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, all with
 * R.layout.timeclock_uom_item. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TimeclockUomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @Bindable
  protected View.OnClickListener mOnDelete;

  @Bindable
  protected View.OnClickListener mOnValueClicked;

  /**
   * Holds the title that getTitle returns unchanged.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Only the three views come through the constructor; the four bindable values are supplied
   * afterwards through the setters.
   */
  public TimeclockUomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, TextView titleTextView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimeclockUomItemBinding>inflateInternal(inflater, R.layout.timeclock_uom_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimeclockUomItemBinding>inflateInternal(inflater, R.layout.timeclock_uom_item, null, false, component);
  }

  public static TimeclockUomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeclockUomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimeclockUomItemBinding)bind(component, view, R.layout.timeclock_uom_item);
  }

  /**
   * Returns the listener held in mOnDelete directly, without reading anything from the views.
   */
  @Nullable
  public View.OnClickListener getOnDelete() {
    return mOnDelete;
  }

  @Nullable
  public View.OnClickListener getOnValueClicked() {
    return mOnValueClicked;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * Each abstract setter is implemented outside this class. The matching getter reads only its
   * protected field, so a setter that does not store there leaves the getter's result unchanged.
   */
  public abstract void setOnDelete(@Nullable View.OnClickListener onDelete);

  public abstract void setOnValueClicked(@Nullable View.OnClickListener onValueClicked);

  public abstract void setTitle(@Nullable String title);

  public abstract void setValue(@Nullable String value);
}
