/*
 * Abstract binding for the leave_item list row. It exposes an icon, a container holding primary
 * and secondary labels, and a bottom divider. The constructor stores whichever views the subclass
 * hands it, so the subclass's mapped slots decide what each field holds. Static inflate and bind
 * overloads initialise DataBindingUtil's default component first, then delegate with a null
 * component to overloads that inflate or bind against R.layout.leave_item and cast the result.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class LeaveItemBinding extends ViewDataBinding {
  /**
   * All five view fields are final and assigned once in the constructor, so they point at the same
   * views for the binding's whole life.
   */
  public final View dividerBottom;

  public final ImageView icon;

  public final TextView textPrimary;

  public final TextView textSecondary;

  public final LinearLayout textviewContainer;

  public LeaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerBottom, ImageView icon, TextView textPrimary, TextView textSecondary,
      LinearLayout textviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerBottom = dividerBottom;
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textviewContainer = textviewContainer;
  }

  public static LeaveItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LeaveItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, as in the usual pattern for list items.
    return (LeaveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leave_item, root, attachToRoot, component);
  }

  public static LeaveItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null root and attachToRoot false, so the row comes back detached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LeaveItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LeaveItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leave_item, null, false, component);
  }

  public static LeaveItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LeaveItemBinding bind(View view, Object component) {
    // The cast assumes the view is the root of a leave_item layout; the layout id is what chooses
    // the binding class.
    return (LeaveItemBinding)bind(component, view, R.layout.leave_item);
  }
}
