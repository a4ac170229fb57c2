/*
 * Holds typed references to the views of the fragment_leave layout: an apply button, an employee
 * picker container, content and placeholder layouts, a list, and two nested bindings for the empty
 * and initial states. The nested ones are LeaveEmptyStateBinding and LeaveInitialStateBinding from
 * this same package, so their views are reached through those bindings, not directly. Static
 * inflate and bind overloads create or wrap the hierarchy for R.layout.fragment_leave. Those
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentLeaveBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final LinearLayout containerEmployeePicker;

  /**
   * A nested binding, not a View; use its getRoot() to reach the view itself.
   */
  @NonNull
  public final LeaveEmptyStateBinding emptyState;

  @NonNull
  public final LeaveInitialStateBinding initialState;

  @NonNull
  public final LinearLayout layoutLeaveContent;

  @NonNull
  public final LinearLayout layoutPlaceholderLeave;

  @NonNull
  public final RecyclerView recyclerViewLeave;

  /**
   * Stores views a concrete subclass has already located; parameters follow field name order.
   */
  public FragmentLeaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonApply, LinearLayout containerEmployeePicker,
      LeaveEmptyStateBinding emptyState, LeaveInitialStateBinding initialState,
      LinearLayout layoutLeaveContent, LinearLayout layoutPlaceholderLeave,
      RecyclerView recyclerViewLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.containerEmployeePicker = containerEmployeePicker;
    this.emptyState = emptyState;
    this.initialState = initialState;
    this.layoutLeaveContent = layoutLeaveContent;
    this.layoutPlaceholderLeave = layoutPlaceholderLeave;
    this.recyclerViewLeave = recyclerViewLeave;
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveBinding>inflateInternal(inflater, R.layout.fragment_leave, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so XML layout parameters on the root view are not applied.
    return ViewDataBinding.<FragmentLeaveBinding>inflateInternal(inflater, R.layout.fragment_leave, null, false, component);
  }

  public static FragmentLeaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the base binding type.
    return (FragmentLeaveBinding)bind(component, view, R.layout.fragment_leave);
  }
}
