/*
 * Hooks the bank account detail dialog fragment into Hilt. On attach it wraps the host context
 * once in a component context, then injects the fields of BankAccountDetailFragment through the
 * component returned by generatedComponent(). getContext and the layout inflater hand out that
 * wrapped context, so lookups made through them see the fragment's component. The injected flag
 * limits injection to one run, although both onAttach overloads call inject().
 */
package com.ixtetia.bankaccountdetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixtetia.base.classes.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BankAccountDetailFragment extends BaseDialogFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * Runs only while componentContext is null, so the wrapper and the fix flag come from the first
   * attached context and are kept afterwards.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, unless the fix is disabled, this returns null like an unattached fragment
    // instead of building a wrapper around a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((BankAccountDetailFragment_GeneratedInjector) generatedComponent()).injectBankAccountDetailFragment((BankAccountDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A later attach must come from the same activity that the stored wrapper leads to, or the
    // check fails with the given message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
