/*
 * Binding for the leave_empty_state layout. It exposes no view fields, only the root through
 * ViewDataBinding. Static factories inflate the layout or attach to a view already inflated from
 * it. Each non-deprecated method calls DataBindingUtil.getDefaultComponent and forwards with a
 * null component to a deprecated overload. That overload passes R.layout.leave_empty_state to
 * ViewDataBinding and casts the result.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class LeaveEmptyStateBinding extends ViewDataBinding {
  public LeaveEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LeaveEmptyStateBinding bind(@NonNull View view) {
    // reads DataBindingUtil's mapper so the class is initialised; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated leave_empty_state, since the binding is chosen by
    // that layout id.
    return bind(view, null);
  }

  @NonNull
  public static LeaveEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // When attachToRoot is false, root only supplies layout params and may be null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LeaveEmptyStateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if the binding registered for leave_empty_state is this type.
    return (LeaveEmptyStateBinding)bind(bindingComponent, view, R.layout.leave_empty_state);
  }

  @Deprecated
  public static LeaveEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LeaveEmptyStateBinding)inflateInternal(inflater, R.layout.leave_empty_state, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LeaveEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the inflated view is detached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LeaveEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the three-argument form with root null and attachToRoot false.
    return (LeaveEmptyStateBinding)inflateInternal(inflater, R.layout.leave_empty_state, null, false, bindingComponent);
  }
}
