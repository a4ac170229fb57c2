/*
 * Typed handle on the item_work_schedule_detail_item layout that exposes its two text views.
 * Static factories either inflate the layout or attach to a view already inflated from it. Each
 * non-deprecated entry point calls DataBindingUtil.getDefaultComponent and forwards to a
 * deprecated overload with a null component. That overload passes the layout id to
 * ViewDataBinding.bind or inflateInternal and casts the returned binding to this type. Both fields
 * are assigned once in the constructor and are annotated non-null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemWorkScheduleDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  public ItemWorkScheduleDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textPrimary, TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  @NonNull
  public static ItemWorkScheduleDetailItemBinding bind(@NonNull View view) {
    // reads DataBindingUtil's mapper so the class is initialised; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of this layout, because the binding is looked up by the layout id
    // passed in the overload below.
    return bind(view, null);
  }

  @NonNull
  public static ItemWorkScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemWorkScheduleDetailItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The lookup is keyed by item_work_schedule_detail_item, so a view from any other layout
    // yields a different binding type.
    return (ItemWorkScheduleDetailItemBinding)bind(bindingComponent, view, R.layout.item_work_schedule_detail_item);
  }

  @Deprecated
  public static ItemWorkScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemWorkScheduleDetailItemBinding)inflateInternal(inflater, R.layout.item_work_schedule_detail_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemWorkScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the inflated view is detached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemWorkScheduleDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the three-argument form with root null and attachToRoot false.
    return (ItemWorkScheduleDetailItemBinding)inflateInternal(inflater, R.layout.item_work_schedule_detail_item, null, false, bindingComponent);
  }
}
