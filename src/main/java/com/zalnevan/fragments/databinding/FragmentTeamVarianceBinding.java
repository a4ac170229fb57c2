/*
 * Declares typed access to the team variance layout: an included empty-state binding, a container
 * for a date range fragment, a foreground ConstraintLayout, a list and a search view. Besides the
 * view fields, it holds two bindable LiveData variables, loading state and view state. Their
 * setters are abstract, so a concrete subclass decides how a new value reaches the layout. The
 * getters read the protected fields directly. The inflate and bind overloads follow the usual
 * pattern: those without a component pass DataBindingUtil's default and forward to the deprecated
 * ones keyed on R.layout.fragment_team_variance.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;
import com.zalnevan.fragments.variance.TeamVarianceViewModel;

public abstract class FragmentTeamVarianceBinding extends ViewDataBinding {
  @NonNull
  public final TemplateEmptyStateBinding emptyStateVarianceListing;

  @NonNull
  public final FragmentContainerView fragmentDateRange;

  @NonNull
  public final ConstraintLayout layoutForeground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected LiveData<Boolean> mIsLoading;

  /**
   * Holds the TeamVarianceViewModel.ViewState stream; like mIsLoading, it is read by the concrete
   * binding and exposed through getViewstate.
   */
  @Bindable
  protected LiveData<TeamVarianceViewModel.ViewState> mViewstate;

  /**
   * fragmentDateRange is a FragmentContainerView, so a child fragment can be placed into it by its
   * id.
   */
  public FragmentTeamVarianceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateEmptyStateBinding emptyStateVarianceListing,
      FragmentContainerView fragmentDateRange, ConstraintLayout layoutForeground,
      RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateVarianceListing = emptyStateVarianceListing;
    this.fragmentDateRange = fragmentDateRange;
    this.layoutForeground = layoutForeground;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  /**
   * Abstract, so the concrete binding decides how storing the LiveData leads to a rebind.
   */
  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  @Nullable
  public LiveData<Boolean> getIsLoading() {
    // Returns the field as it stands, which is null until something assigns it.
    return mIsLoading;
  }

  public abstract void setViewstate(@Nullable LiveData<TeamVarianceViewModel.ViewState> viewstate);

  @Nullable
  public LiveData<TeamVarianceViewModel.ViewState> getViewstate() {
    // Returns the field as it stands, which is null until something assigns it.
    return mViewstate;
  }

  @NonNull
  public static FragmentTeamVarianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTeamVarianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamVarianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamVarianceBinding>inflateInternal(inflater, R.layout.fragment_team_variance, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTeamVarianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached; the caller must add it to a container.
    return ViewDataBinding.<FragmentTeamVarianceBinding>inflateInternal(inflater, R.layout.fragment_team_variance, null, false, component);
  }

  @NonNull
  public static FragmentTeamVarianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamVarianceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_team_variance.
    return (FragmentTeamVarianceBinding)bind(component, view, R.layout.fragment_team_variance);
  }
}
