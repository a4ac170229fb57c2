/*
 * Gives TimeClockEventDialogFragment its Hilt injection. On attach it wraps the host context in a
 * fragment component context and then runs the injector once. getContext and onGetLayoutInflater
 * hand out that wrapper, so views inflated by the fragment resolve through its component. Both
 * onAttach overloads keep the same order: create the wrapper, then inject.
 */
package com.ixtetia.timesheetdetails.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixtetia.base.classes.BaseDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TimeClockEventDialogFragment extends BaseDialogFragment {
  /**
   * Created lazily on the first attach and kept for the fragment's life, so every later getContext
   * call returns the same wrapper.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach the base context is null. While the fix flag is false, null is returned rather
    // than a wrapper built around no context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void inject() {
    // Because of this guard, a second onAttach through either overload does not inject the fields
    // again.
    if (!injected) {
      injected = true;
      ((TimeClockEventDialogFragment_GeneratedInjector) generatedComponent()).injectTimeClockEventDialogFragment((TimeClockEventDialogFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A retained fragment reattached to a different activity would keep a wrapper tied to the old
    // one, so that case fails at once.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
