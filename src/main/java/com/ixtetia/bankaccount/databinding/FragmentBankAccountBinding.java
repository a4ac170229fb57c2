/*
 * Data binding class for the fragment_bank_account layout. It exposes the layout's views as final
 * fields and holds six binding variables in protected fields: five LiveData<Boolean> flags and the
 * BankAccountViewModel. Each variable has a getter here and an abstract setter that a subclass
 * must implement, so callers supply the view model and flags through those setters. The static
 * bind and inflate methods forward with a null binding component and cast the result to this type.
 */
package com.ixtetia.bankaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.bankaccount.BankAccountViewModel;
import com.ixtetia.bankaccount.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;

public abstract class FragmentBankAccountBinding extends ViewDataBinding {
   /**
    * Each variable field is null until a subclass setter stores a value, and the getters return it
    * as stored.
    */
   protected LiveData<Boolean> mAddAccountEnabled;

   protected LiveData<Boolean> mShowEmptyState;

   protected LiveData<Boolean> mShowFooter;

   protected LiveData<Boolean> mShowLoading;

   protected LiveData<Boolean> mShowRecyclerView;

   protected BankAccountViewModel mViewmodel;

   public final Button btnAddAccount;

   public final Button btnSaveChanges;

   public final ConstraintLayout container;

   /**
    * The included empty-state layout is exposed as its own binding rather than as a plain view, so
    * its views are reached through that binding's fields.
    */
   public final TemplateEmptyStateBinding emptyState;

   public final LinearLayout footer;

   public final View fuzzyBackground;

   public final ProgressBar progressBar;

   public final RecyclerView recyclerView;

   /**
    * Order decides the mapping, as the Impl passes the views in this order. Swapping the two
    * buttons compiles but wires the wrong buttons.
    */
   public FragmentBankAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddAccount, Button btnSaveChanges, ConstraintLayout container, TemplateEmptyStateBinding emptyState, LinearLayout footer, View fuzzyBackground, ProgressBar progressBar, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnAddAccount = btnAddAccount;
      this.btnSaveChanges = btnSaveChanges;
      this.container = container;
      this.emptyState = emptyState;
      this.footer = footer;
      this.fuzzyBackground = fuzzyBackground;
      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
   }

   public static FragmentBankAccountBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return FragmentBankAccountBinding.bind(view, null);
   }

   public static FragmentBankAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return FragmentBankAccountBinding.inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Returns the LiveData itself without observing it. Reading the Boolean needs getValue on it,
    * which can be null before any value is set.
    */
   public LiveData<Boolean> getAddAccountEnabled() {
      return this.mAddAccountEnabled;
   }

   public LiveData<Boolean> getShowEmptyState() {
      return this.mShowEmptyState;
   }

   public LiveData<Boolean> getShowFooter() {
      return this.mShowFooter;
   }

   public LiveData<Boolean> getShowLoading() {
      return this.mShowLoading;
   }

   public LiveData<Boolean> getShowRecyclerView() {
      return this.mShowRecyclerView;
   }

   public BankAccountViewModel getViewmodel() {
      return this.mViewmodel;
   }

   @Deprecated
   public static FragmentBankAccountBinding bind(View view, Object bindingComponent) {
      return (FragmentBankAccountBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_bank_account);
   }

   @Deprecated
   public static FragmentBankAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // If the returned binding is not a FragmentBankAccountBinding, the cast fails with
      // ClassCastException.
      return (FragmentBankAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_account, root, attachToRoot, bindingComponent);
   }

   /**
    * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
    * container.
    */
   public static FragmentBankAccountBinding inflate(LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return FragmentBankAccountBinding.inflate(inflater, null);
   }

   @Deprecated
   public static FragmentBankAccountBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      return (FragmentBankAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bank_account, null, false, bindingComponent);
   }

   /**
    * Being abstract, this setter is the only way a flag reaches the layout, and how null is
    * handled is left to the subclass implementation.
    */
   public abstract void setAddAccountEnabled(LiveData<Boolean> addAccountEnabled);

   public abstract void setShowEmptyState(LiveData<Boolean> showEmptyState);

   public abstract void setShowFooter(LiveData<Boolean> showFooter);

   public abstract void setShowLoading(LiveData<Boolean> showLoading);

   public abstract void setShowRecyclerView(LiveData<Boolean> showRecyclerView);

   public abstract void setViewmodel(BankAccountViewModel viewmodel);
}
