package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalnevan.fragments.R;

/**
 * Binding for the fragment_approvals layout: the page container above the bottom navigation of the approval types.
 */
public abstract class FragmentApprovalsBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  public FragmentApprovalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
  }

  @NonNull
  public static FragmentApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentApprovalsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApprovalsBinding>inflateInternal(inflater, R.layout.fragment_approvals, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentApprovalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentApprovalsBinding>inflateInternal(inflater, R.layout.fragment_approvals, null, false, component);
  }

  public static FragmentApprovalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApprovalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_approvals layout.
    return (FragmentApprovalsBinding)bind(component, view, R.layout.fragment_approvals);
  }
}
