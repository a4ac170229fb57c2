/*
 * Typed handle on the leave_application_item layout. It exposes five views: a primary text, a
 * secondary text, a secondary edit text, an icon and a ViewSwitcher. Static factories either
 * inflate the layout or attach to a view already inflated from it. Each non-deprecated factory
 * calls DataBindingUtil.getDefaultComponent and forwards to a deprecated overload with a null
 * component. That overload passes R.layout.leave_application_item to ViewDataBinding.bind or
 * inflateInternal and casts the result to this type. Every field is final, annotated non-null and
 * assigned once in the constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class LeaveApplicationItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextSecondary;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  public LeaveApplicationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextSecondary, ImageView icon, TextView textPrimary, TextView textSecondary,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSecondary = editTextSecondary;
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.viewSwitcher = viewSwitcher;
  }

  @NonNull
  public static LeaveApplicationItemBinding bind(@NonNull View view) {
    // reads DataBindingUtil's mapper so the class is initialised; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated leave_application_item, because the binding is
    // picked by layout id.
    return bind(view, null);
  }

  @NonNull
  public static LeaveApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LeaveApplicationItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding registered for leave_application_item being this type.
    return (LeaveApplicationItemBinding)bind(bindingComponent, view, R.layout.leave_application_item);
  }

  @Deprecated
  public static LeaveApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates and binds in one step, so the returned binding already references all five views.
    return (LeaveApplicationItemBinding)inflateInternal(inflater, R.layout.leave_application_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LeaveApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the view is detached and has no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LeaveApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the three-argument form with root null and attachToRoot false.
    return (LeaveApplicationItemBinding)inflateInternal(inflater, R.layout.leave_application_item, null, false, bindingComponent);
  }
}
