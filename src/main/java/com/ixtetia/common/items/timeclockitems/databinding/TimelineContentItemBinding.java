/*
 * Declares the binding for a timeline entry row with a duration text, an icon, and primary and
 * secondary texts. It is fed by four variables: an icon drawable resource id, an icon colour
 * resource id, the time clock event and a styled duration. The concrete binding derives the icon,
 * its tint and both texts from these during executeBindings. The getters here only return the last
 * stored values. Static factories inflate the row or bind an existing view, with the short forms
 * passing a null binding component.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.common.items.timeclockitems.R;
import com.ixtetia.models.Timesheet;

public abstract class TimelineContentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  /**
   * Boxed drawable resource id; the concrete binding unboxes a null to 0 before looking the
   * drawable up.
   */
  protected Integer mIconRes;

  /**
   * The event whose action title and employee specified time fill the primary and secondary texts.
   */
  protected Timesheet.TimesheetTimeClockEvent mItem;

  /**
   * A colour resource id, not a colour value; it is resolved through the root view's context
   * before the icon is tinted.
   */
  protected Integer mIconColor;

  /**
   * Spanned so the duration text can carry styling; it goes to the duration view unchanged.
   */
  protected Spanned mItemDuration;

  public TimelineContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duration, ImageView icon, TextView primary, TextView secondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.icon = icon;
    this.primary = primary;
    this.secondary = secondary;
  }

  public abstract void setIconRes(@Nullable Integer iconRes);

  @Nullable
  public Integer getIconRes() {
    return mIconRes;
  }

  public abstract void setItem(@Nullable Timesheet.TimesheetTimeClockEvent item);

  @Nullable
  public Timesheet.TimesheetTimeClockEvent getItem() {
    return mItem;
  }

  public abstract void setIconColor(@Nullable Integer iconColor);

  @Nullable
  public Integer getIconColor() {
    return mIconColor;
  }

  public abstract void setItemDuration(@Nullable Spanned itemDuration);

  @Nullable
  public Spanned getItemDuration() {
    return mItemDuration;
  }

  @NonNull
  public static TimelineContentItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  public static TimelineContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TimelineContentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TimelineContentItemBinding)bind(component, view, R.layout.timeline_content_item);
  }

  @Deprecated
  @NonNull
  public static TimelineContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TimelineContentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeline_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static TimelineContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TimelineContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TimelineContentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.timeline_content_item, null, false, component);
  }
}
