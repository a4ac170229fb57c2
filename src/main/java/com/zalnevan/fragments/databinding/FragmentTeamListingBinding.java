/*
 * Gives typed access to the team listing layout: a search view, a recycler view and an included
 * empty-state template, exposed through emptyStateTeamListing. The inflate overloads build from
 * R.layout.fragment_team_listing, and bind wraps a view that already exists. The overloads that
 * take no component pass DataBindingUtil's default and forward to the deprecated ones, which call
 * ViewDataBinding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;

public abstract class FragmentTeamListingBinding extends ViewDataBinding {
  @NonNull
  public final TemplateEmptyStateBinding emptyStateTeamListing;

  @NonNull
  public final RecyclerView recyclerViewTeamListing;

  @NonNull
  public final SearchView searchView;

  /**
   * Parameter order here fixes the order in which the concrete binding passes its mapped slots,
   * which differs from slot order.
   */
  public FragmentTeamListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding emptyStateTeamListing, RecyclerView recyclerViewTeamListing,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateTeamListing = emptyStateTeamListing;
    this.recyclerViewTeamListing = recyclerViewTeamListing;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentTeamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the new root is added to parent. When it is false, parent only
    // supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamListingBinding>inflateInternal(inflater, R.layout.fragment_team_listing, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTeamListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached; the caller must add it to a container.
    return ViewDataBinding.<FragmentTeamListingBinding>inflateInternal(inflater, R.layout.fragment_team_listing, null, false, component);
  }

  @NonNull
  public static FragmentTeamListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamListingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_team_listing.
    return (FragmentTeamListingBinding)bind(component, view, R.layout.fragment_team_listing);
  }
}
