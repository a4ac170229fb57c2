/*
 * Gives typed access to the three views of the employee_picker layout that carry ids (a
 * RecyclerView, a SearchView and a TextView) and offers the static ways to get such a binding.
 * Each inflate overload picks a binding component, by default DataBindingUtil's, and then calls
 * ViewDataBinding.inflateInternal with R.layout.employee_picker. Each bind overload attaches to a
 * view that is already inflated, through ViewDataBinding's bind with the same layout id. A
 * concrete subclass fills the final view fields once, in its constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public abstract class EmployeePickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewTeamListing;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textSearch;

  /**
   * Stores the views that the subclass finds in the layout, and passes _localFieldCount to
   * ViewDataBinding unchanged.
   */
  public EmployeePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewTeamListing, SearchView searchView, TextView textSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewTeamListing = recyclerViewTeamListing;
    this.searchView = searchView;
    this.textSearch = textSearch;
  }

  @NonNull
  public static EmployeePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static EmployeePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; root and attachToRoot go to the inflater as
    // given.
    return ViewDataBinding.<EmployeePickerBinding>inflateInternal(inflater, R.layout.employee_picker, root, attachToRoot, component);
  }

  @NonNull
  public static EmployeePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the same default component as the three-argument overload, but has no parent to
    // inflate into.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static EmployeePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so it gets no layout
    // params from a parent.
    return ViewDataBinding.<EmployeePickerBinding>inflateInternal(inflater, R.layout.employee_picker, null, false, component);
  }

  @NonNull
  public static EmployeePickerBinding bind(@NonNull View view) {
    // Passes the default component to the overload that does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #bind(View) bind}.
   */
  @Deprecated
  @NonNull
  public static EmployeePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the employee_picker layout id and narrows the result to
    // this type.
    return (EmployeePickerBinding)bind(component, view, R.layout.employee_picker);
  }
}
