/*
 * Typed holder for the views of the employee address layout plus the view model bound to it.
 * Static bind and inflate methods produce instances, either from an existing view or by inflating
 * the layout resource. The public final fields expose the search bar, map, prediction and
 * address-component lists, footer buttons and loader container to the fragment. The concrete
 * subclass implements setViewmodel and turns view model changes into view updates.
 */
package com.ixtetia.employeeaddress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.employeeaddress.EmployeeAddressViewModel;
import com.ixtetia.employeeaddress.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentEmployeeAddressBinding extends ViewDataBinding {
  @NonNull
  public static FragmentEmployeeAddressBinding bind(View view) {
    // Touches the data binding mapper so it is initialised
    DataBindingUtil.getDefaultComponent();
    return FragmentEmployeeAddressBinding.bind(view, null);
  }

  /**
   * Passes the given component, which may be null, to the library bind call with this layout's
   * resource id; the result is cast, so the view must come from this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentEmployeeAddressBinding bind(View view, Object component) {
    return (FragmentEmployeeAddressBinding)bind(component, view, R.layout.fragment_employee_address);
  }

  @NonNull
  public static FragmentEmployeeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return FragmentEmployeeAddressBinding.inflate(inflater, null);
  }

  @NonNull
  public static FragmentEmployeeAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return FragmentEmployeeAddressBinding.inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Every other inflate overload ends here; the layout resource is fixed, and root and
   * attachToRoot behave as in LayoutInflater.
   */
  @Deprecated
  @NonNull
  public static FragmentEmployeeAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentEmployeeAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and never attaches, so no layout parameters from a root are applied.
   */
  @Deprecated
  @NonNull
  public static FragmentEmployeeAddressBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (FragmentEmployeeAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_employee_address, null, false, component);
  }

  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final MaterialButton buttonCancel;
  @NonNull
  public final MaterialButton buttonConfirm;
  @NonNull
  public final CardView cardViewSearch;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final FragmentContainerView fragmentLoader;
  @NonNull
  public final MapView mapView;
  @NonNull
  public final RecyclerView recyclerViewAddressComponents;
  @NonNull
  public final RecyclerView recyclerViewPredictions;
  @NonNull
  public final SearchView searchView;
  /**
   * Bound view model; null until setViewmodel is called, and the setter accepts null again later.
   */
  protected EmployeeAddressViewModel mViewmodel;

  /**
   * Receives views already located by the subclass; localFieldCount is the number of observable
   * fields the subclass watches.
   */
  public FragmentEmployeeAddressBinding(Object component, View view, int localFieldCount, AppBarLayout appBar, MaterialButton buttonCancel, MaterialButton buttonConfirm, CardView cardViewSearch, ConstraintLayout container, LinearLayout footerLayout, FragmentContainerView fragmentLoader, MapView mapView, RecyclerView recyclerViewAddressComponents, RecyclerView recyclerViewPredictions, SearchView searchView) {
    super(component, view, localFieldCount);
    this.appBar = appBar;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.cardViewSearch = cardViewSearch;
    this.container = container;
    this.footerLayout = footerLayout;
    this.fragmentLoader = fragmentLoader;
    this.mapView = mapView;
    this.recyclerViewAddressComponents = recyclerViewAddressComponents;
    this.recyclerViewPredictions = recyclerViewPredictions;
    this.searchView = searchView;
  }

  @Nullable
  public EmployeeAddressViewModel getViewmodel() {
    return this.mViewmodel;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable EmployeeAddressViewModel viewmodel);
}
