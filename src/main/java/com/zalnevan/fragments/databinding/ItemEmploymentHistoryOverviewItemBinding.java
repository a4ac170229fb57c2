/*
 * Abstract holder for an employment-history row made of two text views, with a bindable click
 * listener that the subclass places on the row's root. It stores two strings and the listener, and
 * the subclass's setters flag each value dirty and request a rebind. The overloads without a
 * component argument fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads, which use R.layout.item_employment_history_overview_item.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the views of item_employment_history_overview_item; onClickListener is set on the row.
 */
@SuppressWarnings("ALL") public abstract class ItemEmploymentHistoryOverviewItemBinding extends ViewDataBinding {
  public final android.widget.TextView textPrimary;

  public final android.widget.TextView textSecondary;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  /**
   * The subclass sets this on the root LinearLayout, so a tap anywhere in the row reaches it. Null
   * removes the listener on the next pass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Only the two text views are passed in; the root stays inside the subclass as a private field.
   */
  public ItemEmploymentHistoryOverviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textPrimary, android.widget.TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  public abstract void setPrimaryText(String primaryText);

  public String getPrimaryText() {
    return mPrimaryText;
  }

  public abstract void setSecondaryText(String secondaryText);

  public String getSecondaryText() {
    return mSecondaryText;
  }

  /**
   * Abstract so that the subclass can mark the listener's dirty bit alongside storing it.
   */
  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The parent supplies layout parameters, and attachToParent decides whether the root is added to
   * it.
   */
  public static ItemEmploymentHistoryOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  public static ItemEmploymentHistoryOverviewItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmploymentHistoryOverviewItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemEmploymentHistoryOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_employment_history_overview_item, null, false, component);
  }

  @Deprecated
  public static ItemEmploymentHistoryOverviewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemEmploymentHistoryOverviewItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_employment_history_overview_item, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ItemEmploymentHistoryOverviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmploymentHistoryOverviewItemBinding bind(View view, Object component) {
    return (ItemEmploymentHistoryOverviewItemBinding)bind(component, view, R.layout.item_employment_history_overview_item);
  }
}
