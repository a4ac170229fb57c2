/*
 * Gives typed access to the views of the fragment_bank_account_detail layout, holds its four
 * bindable variables, and creates instances from a LayoutInflater or an existing view. Thirteen
 * view references are fixed at construction. The variables are icon, showFooter, title and
 * viewmodel. A subclass must supply the setters, which store the value and schedule a rebind. The
 * getters return the stored field unchanged. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_bank_account_detail.
 */
package com.ixtetia.bankaccountdetail.databinding;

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
import com.ixtetia.bankaccountdetail.R;
import com.facebook.shimmer.ShimmerFrameLayout;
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
   * The whole Pair, which may be null, is handed to BindingExtensions.setBranchLogo together with
   * shimmerLayout on each rebind of this variable.
   */
  @Bindable
  protected LiveData<Pair<String, Integer>> mIcon;

  @Bindable
  protected LiveData<Boolean> mShowFooter;

  @Bindable
  protected LiveData<String> mTitle;

  /**
   * Unlike the three LiveData fields, this is a plain reference and is not observed. Clicks read
   * it at the moment they happen.
   */
  @Bindable
  protected BankAccountDetailViewModel mViewmodel;

  /**
   * The subclass passes 3 as _localFieldCount, one observer slot for each LiveData variable. Every
   * view argument must be the non-null view that the annotations promise.
   */
  public FragmentBankAccountDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Barrier barrier, Button btnCancel, Button btnConfirm,
      ConstraintLayout container, LinearLayout footer, View fuzzyBackground, ImageView logoView,
      RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, ConstraintLayout shimmerLogo,
      TextView textBankAcronym, TextView textTitle) {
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
   * The subclass moves observer slot 0 to the new LiveData, marks the icon bit dirty and requests
   * a rebind. A null argument is accepted.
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

  /**
   * Delegates to the four-argument overload with a null component.
   */
  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding of the new view hierarchy.
    return ViewDataBinding.<FragmentBankAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_account_detail, root, attachToRoot, component);
  }

  /**
   * Uses a null parent, so the layout is never attached and has no parent when it is inflated.
   */
  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentBankAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBankAccountDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_account_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one. It uses a null
   * component.
   */
  public static FragmentBankAccountDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentBankAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, because the layout id determines
    // which binding class is created.
    return (FragmentBankAccountDetailBinding)bind(component, view, R.layout.fragment_bank_account_detail);
  }
}
