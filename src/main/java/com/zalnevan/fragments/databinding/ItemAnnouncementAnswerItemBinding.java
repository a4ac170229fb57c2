/*
 * Holds the two views of the announcement answer item layout, a check icon and an option text. It
 * offers ways to get a binding for that layout: inflating it fresh, with or without a parent, or
 * binding an already inflated view. Every static method ends in inflateInternal or bind with
 * R.layout.item_announcement_answer_item.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.R;

public abstract class ItemAnnouncementAnswerItemBinding extends ViewDataBinding {
  public final ImageView iconCheck;

  public final TextView textOption;

  /**
   * The local field count is the number of observable fields tracked; the view references stay
   * fixed for the binding's lifetime.
   */
  public ItemAnnouncementAnswerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconCheck, TextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconCheck = iconCheck;
    this.textOption = textOption;
  }

  public static ItemAnnouncementAnswerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component so its binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null component selects a binding component other than the default. The overloads
   * without it pass the default component.
   */
  @Deprecated
  public static ItemAnnouncementAnswerItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemAnnouncementAnswerItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_announcement_answer_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  public static ItemAnnouncementAnswerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnnouncementAnswerItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemAnnouncementAnswerItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_announcement_answer_item, null, false, component);
  }

  /**
   * Binds to a view already inflated from item_announcement_answer_item, using the default
   * component.
   */
  public static ItemAnnouncementAnswerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnnouncementAnswerItemBinding bind(View view,
      Object component) {
    return (ItemAnnouncementAnswerItemBinding)ViewDataBinding.bind(component, view, R.layout.item_announcement_answer_item);
  }
}
