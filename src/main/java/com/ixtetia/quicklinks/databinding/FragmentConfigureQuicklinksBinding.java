/*
 * Holds the two RecyclerViews of fragment_configure_quicklinks as public fields and offers static
 * factories that either inflate that layout or bind a view already inflated from it. The shorter
 * overloads fill the missing parent, attach flag or component with null or false and forward to
 * the deprecated ones, which call into ViewDataBinding with
 * R.layout.fragment_configure_quicklinks.
 */
package com.ixtetia.quicklinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.quicklinks.R;

/**
 * Typed access to the views of fragment_configure_quicklinks that carry ids; FragmentConfigureQuicklinksBindingImpl supplies the instances.
 */
public abstract class FragmentConfigureQuicklinksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewRemainingQuickLinks;

  @NonNull
  public final RecyclerView recyclerViewSelectedQuickLinks;

  /**
   * The views are passed in already located in the inflated tree, so both fields are set once and
   * never change.
   */
  public FragmentConfigureQuicklinksBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewRemainingQuickLinks, RecyclerView recyclerViewSelectedQuickLinks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewRemainingQuickLinks = recyclerViewRemainingQuickLinks;
    this.recyclerViewSelectedQuickLinks = recyclerViewSelectedQuickLinks;
  }

  @NonNull
  public static FragmentConfigureQuicklinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentConfigureQuicklinksBinding inflate(@NonNull LayoutInflater inflater) {
    // The null here selects the overload taking a component, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentConfigureQuicklinksBinding bind(@NonNull View view) {
    // The view is bound against fragment_configure_quicklinks through the overload below, with a
    // null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureQuicklinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigureQuicklinksBinding>inflateInternal(inflater, R.layout.fragment_configure_quicklinks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureQuicklinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentConfigureQuicklinksBinding>inflateInternal(inflater, R.layout.fragment_configure_quicklinks, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentConfigureQuicklinksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConfigureQuicklinksBinding)bind(component, view, R.layout.fragment_configure_quicklinks);
  }
}
