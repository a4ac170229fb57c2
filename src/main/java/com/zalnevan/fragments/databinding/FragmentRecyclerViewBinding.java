/*
 * Gives typed access to the recycler view layout. It exposes the list and the binding of an
 * included empty-state template, reached through emptyState rather than as a plain view. The
 * inflate overloads build from R.layout.fragment_recycler_view, and bind wraps an existing view.
 * The overloads that take no component supply DataBindingUtil's default and forward to the
 * deprecated ones, which call ViewDataBinding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final TemplateEmptyStateBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both children are set once. emptyState is itself a binding, so its views are reached through
   * its own fields.
   */
  public FragmentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding emptyState, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent. When it is false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_recycler_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the returned root is detached and must be added to a container by the caller.
    return ViewDataBinding.<FragmentRecyclerViewBinding>inflateInternal(inflater, R.layout.fragment_recycler_view, null, false, component);
  }

  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_recycler_view.
    return (FragmentRecyclerViewBinding)bind(component, view, R.layout.fragment_recycler_view);
  }
}
