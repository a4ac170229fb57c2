/*
 * Base binding for item_leave_history, whose one exposed view is the FrameLayout container set by
 * the constructor. The static inflate and bind methods are the entry points. The ones without a
 * component look up DataBindingUtil's default component and forward to the deprecated versions,
 * which hand the item_leave_history layout id to the library to build the concrete binding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the container that item_leave_history hosts the leave history chart in.
 */
@SuppressWarnings("ALL") public abstract class ItemLeaveHistoryBinding extends ViewDataBinding {
  public final android.widget.FrameLayout container;

  public ItemLeaveHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ItemLeaveHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToParent false, so the returned root is not in any view
   * group yet.
   */
  public static ItemLeaveHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveHistoryBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemLeaveHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_leave_history, null, false, component);
  }

  @Deprecated
  public static ItemLeaveHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemLeaveHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_leave_history, parent, attachToParent, component);
  }

  /**
   * Expects the root of an inflated item_leave_history layout.
   */
  public static ItemLeaveHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLeaveHistoryBinding bind(View view, Object component) {
    return (ItemLeaveHistoryBinding)bind(component, view, R.layout.item_leave_history);
  }
}
