/*
 * Declares the binding for a time clock unit of measure row: a delete icon, a title text and a
 * value text. It holds four variables: a delete listener, a value click listener, a title and a
 * value. The concrete binding implements the setters, and the getters here return the last stored
 * value. Static factories inflate the row or bind an existing view, with the short forms passing a
 * null binding component.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.common.items.timeclockitems.R;

public abstract class TimeclockUomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Protected so the concrete binding's setters can store into these fields before scheduling a
   * rebind.
   */
  protected View.OnClickListener mOnDelete;

  /**
   * Tap handler for the value; the concrete binding attaches it to both the row root and the value
   * text view.
   */
  protected View.OnClickListener mOnValueClicked;

  protected String mTitle;

  protected String mValue;

  public TimeclockUomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, TextView titleTextView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * Setters are abstract so each can also mark its dirty bit and request a rebind. The getters
   * only read the stored field, which may not yet be on screen until executeBindings runs.
   */
  public abstract void setOnDelete(View.OnClickListener onDelete);

  public View.OnClickListener getOnDelete() {
    return mOnDelete;
  }

  public abstract void setOnValueClicked(View.OnClickListener onValueClicked);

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

  @NonNull
  public static TimeclockUomItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TimeclockUomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimeclockUomItemBinding)bind(component, view, R.layout.timeclock_uom_item);
  }

  @Deprecated
  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TimeclockUomItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeclock_uom_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching the new row.
   */
  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TimeclockUomItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeclock_uom_item, null, false, component);
  }
}
