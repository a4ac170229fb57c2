/*
 * Abstract binding for the leave_initial_state layout; it declares no view fields, and its static
 * methods are the entry points. The non-deprecated inflate and bind overloads first touch
 * DataBindingUtil's default component. They then delegate with a null component to the deprecated
 * overloads, which call ViewDataBinding against R.layout.leave_initial_state and cast the result.
 * Callers therefore get a concrete subclass without naming it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class LeaveInitialStateBinding extends ViewDataBinding {
  public LeaveInitialStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LeaveInitialStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LeaveInitialStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (LeaveInitialStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leave_initial_state, root, attachToRoot, component);
  }

  public static LeaveInitialStateBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null root and attachToRoot false, so the returned view is not attached
    // anywhere.
    return inflate(inflater, null);
  }

  @Deprecated
  public static LeaveInitialStateBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LeaveInitialStateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leave_initial_state, null, false, component);
  }

  public static LeaveInitialStateBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LeaveInitialStateBinding bind(View view, Object component) {
    // The cast holds only if the view was inflated from leave_initial_state, because the layout id
    // is what selects the binding class.
    return (LeaveInitialStateBinding)bind(component, view, R.layout.leave_initial_state);
  }
}
