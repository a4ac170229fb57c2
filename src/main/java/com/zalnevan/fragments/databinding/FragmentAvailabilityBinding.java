/*
 * Holds typed references to the add-date button, the nested binding of the included empty-state
 * template and the list of fragment_availability. It creates that binding by inflating the layout
 * or by binding an existing root view. The shorter inflate and bind overloads pass the default
 * component to overloads that name R.layout.fragment_availability and call into ViewDataBinding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;

import com.zalnevan.fragments.R;

/**
 * Holder for fragment_availability: the add-date button, the included empty state and the recycler view.
 */
public abstract class FragmentAvailabilityBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddDate;

  /**
   * This is a binding, not a view: the empty-state layout is included, so its own views are
   * reached through this object's fields.
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyStateAvailability;

  @NonNull
  public final RecyclerView recyclerViewAvailability;

  /**
   * Only stores the references and performs no lookup, so callers must pass views taken from the
   * fragment_availability hierarchy.
   */
  public FragmentAvailabilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddDate,
      TemplateEmptyStateBinding emptyStateAvailability,
      RecyclerView recyclerViewAvailability) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddDate = buttonAddDate;
    this.emptyStateAvailability = emptyStateAvailability;
    this.recyclerViewAvailability = recyclerViewAvailability;
  }

  /**
   * Uses the default component; the overloads that take a component are deprecated.
   */
  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and builds the binding for the resulting view.
    return ViewDataBinding.<FragmentAvailabilityBinding>inflateInternal(inflater, R.layout.fragment_availability, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the XML root's layout parameters are not applied and the view is
    // returned unattached.
    return ViewDataBinding.<FragmentAvailabilityBinding>inflateInternal(inflater, R.layout.fragment_availability, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_availability layout.
   */
  public static FragmentAvailabilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailabilityBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAvailabilityBinding)bind(component, view, R.layout.fragment_availability);
  }
}
