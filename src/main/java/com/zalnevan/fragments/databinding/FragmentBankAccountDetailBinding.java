/*
 * Declares the typed binding for the bank account detail layout: thirteen view references fixed at
 * construction and four bindable inputs (icon, footer visibility, title and view model), whose
 * setters a subclass must implement. Getters return only the last reference stored by a setter and
 * never read a LiveData value. The static inflate and bind methods all target the same layout
 * resource. The overloads that take a component do the work, and the shorter ones pass null for
 * it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.bankaccountdetail.BankAccountDetailViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.R;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Pair;

public abstract class FragmentBankAccountDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View fuzzyBackground;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ConstraintLayout shimmerLogo;

  @NonNull
  public final TextView textBankAcronym;

  @NonNull
  public final TextView textTitle;

  /**
   * The Pair value is passed unchanged to the logo binding in the subclass.
   */
  @Bindable
  protected LiveData<Pair<String, Integer>> mIcon;

  /**
   * The subclass maps a true value to VISIBLE and a false or null value to GONE on the footer.
   */
  @Bindable
  protected LiveData<Boolean> mShowFooter;

  /**
   * Holds the text for the title view. If the LiveData or its value is null, the subclass passes
   * null as the text.
   */
  @Bindable
  protected LiveData<String> mTitle;

  /**
   * The view model is a plain object, not LiveData, so changes inside it are not observed. Click
   * handlers read this field at the moment of each click.
   */
  @Bindable
  protected BankAccountDetailViewModel mViewmodel;

  /**
   * The subclass supplies each view from its slot array. _localFieldCount is the number of
   * LiveData observer slots it reserves, which is three in the implementation.
   */
  public FragmentBankAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Barrier barrier, Button btnCancel,
      Button btnConfirm, ConstraintLayout container, LinearLayout footer, View fuzzyBackground,
      ImageView logoView, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      ConstraintLayout shimmerLogo, TextView textBankAcronym, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.barrier = barrier;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.footer = footer;
    this.fuzzyBackground = fuzzyBackground;
    this.logoView = logoView;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.shimmerLogo = shimmerLogo;
    this.textBankAcronym = textBankAcronym;
    this.textTitle = textTitle;
  }

  /**
   * Implementations must register an observer on the new LiveData so that later value changes
   * trigger a rebind.
   */
  public abstract void setIcon(@Nullable LiveData<Pair<String, Integer>> icon);

  @Nullable
  public LiveData<Pair<String, Integer>> getIcon() {
    return mIcon;
  }

  public abstract void setShowFooter(@Nullable LiveData<Boolean> showFooter);

  @Nullable
  public LiveData<Boolean> getShowFooter() {
    return mShowFooter;
  }

  public abstract void setTitle(@Nullable LiveData<String> title);

  @Nullable
  public LiveData<String> getTitle() {
    return mTitle;
  }

  public abstract void setViewmodel(@Nullable BankAccountDetailViewModel viewmodel);

  @Nullable
  public BankAccountDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component makes the bindings use the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the component overload, so the view is inflated without a
    // parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentBankAccountDetailBinding bind(@NonNull View view) {
    // Resolves to the component overload with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root.
    return ViewDataBinding.<FragmentBankAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_account_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_account_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBankAccountDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id and view, and the
    // result is cast to this type.
    return (FragmentBankAccountDetailBinding)bind(component, view, R.layout.fragment_bank_account_detail);
  }
}
