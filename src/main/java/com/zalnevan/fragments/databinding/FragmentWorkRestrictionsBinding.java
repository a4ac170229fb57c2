/*
 * Holds typed references to the included empty-state binding, the list and the two text views of
 * fragment_work_restrictions. It creates the binding by inflating that layout or by binding an
 * existing root. The non-deprecated inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with the layout id.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Binding of R.layout.fragment_work_restrictions: the header text, the error message, the alerts list and
 * the empty state.
 */
public abstract class FragmentWorkRestrictionsBinding extends ViewDataBinding {
  /**
   * Nested binding of the included empty-state template; its views are reached through it rather
   * than as fields here.
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyStateWorkRestrictions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textErrorMessage;

  @NonNull
  public final TextView textPrimary;

  /**
   * Protected, so only subclasses construct it. Each reference is stored as given, with no lookup.
   */
  protected FragmentWorkRestrictionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding emptyStateWorkRestrictions, RecyclerView recyclerView, TextView textErrorMessage, TextView textPrimary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateWorkRestrictions = emptyStateWorkRestrictions;
    this.recyclerView = recyclerView;
    this.textErrorMessage = textErrorMessage;
    this.textPrimary = textPrimary;
  }

  @NonNull
  public static FragmentWorkRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root may be null, and the inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorkRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkRestrictionsBinding>inflateInternal(inflater, R.layout.fragment_work_restrictions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWorkRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkRestrictionsBinding>inflateInternal(inflater, R.layout.fragment_work_restrictions, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_work_restrictions layout for the cast in the
   * overload to hold.
   */
  public static FragmentWorkRestrictionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkRestrictionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWorkRestrictionsBinding)bind(component, view, R.layout.fragment_work_restrictions);
  }
}
