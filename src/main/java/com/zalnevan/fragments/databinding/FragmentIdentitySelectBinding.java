/*
 * Exposes typed fields for the views of the fragment_identity_select layout: an app bar, close and
 * confirm image buttons, a title, a search card and search view, a swipe-refresh layout with a
 * list, a footer, select-all, deselect-all and view-selected buttons, a fragment container, and an
 * included empty-state layout. The included layout appears as its own TemplateEmptyStateBinding
 * from the com.ixtetia.resources package, not as a View. Static inflate and bind overloads create
 * or wrap the hierarchy for R.layout.fragment_identity_select. The ones without a component pass
 * DataBindingUtil.getDefaultComponent() along to the deprecated overloads.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentIdentitySelectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarIdentitySelect;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonConfirm;

  @NonNull
  public final Button buttonDeselectAll;

  @NonNull
  public final Button buttonSelectAll;

  @NonNull
  public final Button buttonViewSelected;

  @NonNull
  public final LinearLayout cardFooter;

  @NonNull
  public final LinearLayout cardSearch;

  /**
   * Filled from the layout's root view, which is slot 0 in the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dialogTitle;

  /**
   * A nested binding, not a View: reach the empty-state views through its own fields and its
   * getRoot().
   */
  @NonNull
  public final TemplateEmptyStateBinding emptyStateIdentitySelect;

  @NonNull
  public final FragmentContainerView fragmentLoader;

  @NonNull
  public final RecyclerView recyclerViewIdentitySelect;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * Parameters follow field name order, not position in the layout, so each one must be matched to
   * its slot by type and name in the concrete subclass.
   */
  public FragmentIdentitySelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarIdentitySelect, ImageButton buttonClose,
      ImageButton buttonConfirm, Button buttonDeselectAll, Button buttonSelectAll,
      Button buttonViewSelected, LinearLayout cardFooter, LinearLayout cardSearch,
      ConstraintLayout container, TextView dialogTitle,
      TemplateEmptyStateBinding emptyStateIdentitySelect, FragmentContainerView fragmentLoader,
      RecyclerView recyclerViewIdentitySelect, SearchView searchView,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarIdentitySelect = appBarIdentitySelect;
    this.buttonClose = buttonClose;
    this.buttonConfirm = buttonConfirm;
    this.buttonDeselectAll = buttonDeselectAll;
    this.buttonSelectAll = buttonSelectAll;
    this.buttonViewSelected = buttonViewSelected;
    this.cardFooter = cardFooter;
    this.cardSearch = cardSearch;
    this.container = container;
    this.dialogTitle = dialogTitle;
    this.emptyStateIdentitySelect = emptyStateIdentitySelect;
    this.fragmentLoader = fragmentLoader;
    this.recyclerViewIdentitySelect = recyclerViewIdentitySelect;
    this.searchView = searchView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentIdentitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Supplying root with attachToRoot false resolves the XML layout parameters against that
    // parent without adding the view to it.
    return ViewDataBinding.<FragmentIdentitySelectBinding>inflateInternal(inflater, R.layout.fragment_identity_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters from the XML are not applied.
    return ViewDataBinding.<FragmentIdentitySelectBinding>inflateInternal(inflater, R.layout.fragment_identity_select, null, false, component);
  }

  public static FragmentIdentitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id; the view must be this layout's root.
    return (FragmentIdentitySelectBinding)bind(component, view, R.layout.fragment_identity_select);
  }
}
