/*
 * Wraps fragment_view_pager, holding its SearchView, TabLayout and ViewPager as final fields, and
 * offers static inflate and bind factories that all hand R.layout.fragment_view_pager to
 * ViewDataBinding. The overloads without a component pass null, and the deprecated ones take a
 * component explicitly.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalnevan.fragments.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three views are stored as given; the subclass must pass them already cast and in this
   * order.
   */
  public FragmentViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPagerBinding>inflateInternal(inflater, R.layout.fragment_view_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which also means attachToRoot false in the overload below.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewPagerBinding>inflateInternal(inflater, R.layout.fragment_view_pager, null, false, component);
  }

  public static FragmentViewPagerBinding bind(@NonNull View view) {
    // The view must come from fragment_view_pager, since the lookup below is keyed by that layout
    // id.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewPagerBinding)bind(component, view, R.layout.fragment_view_pager);
  }
}
