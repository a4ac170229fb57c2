/*
 * Gives typed access to the four views of the announcement_item layout and creates that binding,
 * either by inflating the layout or by wrapping an already-inflated root view. Every factory
 * method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.announcement_item. The one-argument and three-argument forms pass the default binding
 * component, so callers need not supply one.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the title, preview, date and attachment icon of announcement_item.
 */
@SuppressWarnings("ALL") public abstract class AnnouncementItemBinding extends ViewDataBinding {
  public final android.widget.TextView textPrimary;

  public final android.widget.TextView textSecondary;

  public final android.widget.TextView textRight;

  public final android.widget.ImageView iconAttachment;

  /**
   * The four views arrive already looked up by the concrete subclass, and this constructor only
   * stores them in final fields, so they cannot be reassigned later.
   */
  public AnnouncementItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textPrimary, android.widget.TextView textSecondary, android.widget.TextView textRight, android.widget.ImageView iconAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textRight = textRight;
    this.iconAttachment = iconAttachment;
  }

  /**
   * When attachToParent is true the inflated root is added to parent. With false, the parent only
   * supplies layout parameters and the caller attaches the root itself.
   */
  public static AnnouncementItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AnnouncementItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AnnouncementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.announcement_item, null, false, component);
  }

  @Deprecated
  public static AnnouncementItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (AnnouncementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.announcement_item, parent, attachToParent, component);
  }

  public static AnnouncementItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnouncementItemBinding bind(View view, Object component) {
    return (AnnouncementItemBinding)bind(component, view, R.layout.announcement_item);
  }
}
