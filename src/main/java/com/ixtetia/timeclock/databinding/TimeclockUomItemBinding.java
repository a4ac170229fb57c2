/*
 * Declares the binding for a layout with a delete image, a title text and a value text. It also
 * declares four bindable inputs: a delete click listener, a value click listener, and the title
 * and value strings. Setters are abstract and left to a subclass, while the getters here just
 * return the protected fields, which nothing in this class writes. Instances come from the static
 * inflate and bind methods, which forward DataBindingUtil's default component to ViewDataBinding
 * with R.layout.timeclock_uom_item and cast the result.
 */
package com.ixtetia.timeclock.databinding;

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

import com.ixtetia.timeclock.R;

public abstract class TimeclockUomItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  /**
   * Null until a subclass setter assigns it, and each getter returns its field as it stands.
   */
  @Bindable
  protected View.OnClickListener mOnDelete;

  @Bindable
  protected View.OnClickListener mOnValueClicked;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mValue;

  /**
   * Receives the three views located in the inflated layout; the local field count goes to
   * ViewDataBinding to size its observer slots.
   */
  public TimeclockUomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, TextView titleTextView, TextView valueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  /**
   * What a setter does with its value is left to the subclass; nothing in this class pushes values
   * into the views.
   */
  public abstract void setOnDelete(@Nullable View.OnClickListener onDelete);

  @Nullable
  public View.OnClickListener getOnDelete() {
    return mOnDelete;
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

  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters and adding the view is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeclockUomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeclockUomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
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

  @NonNull
  @Deprecated
  public static TimeclockUomItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (TimeclockUomItemBinding)bind(component, view, R.layout.timeclock_uom_item);
  }
}
