/*
 * Sets up Hilt injection for the dialog fragment IdentitySelectFragment. It wraps the host context
 * once and injects fields on the first attach through the component returned by
 * generatedComponent. It returns the wrapped context from getContext and through the layout
 * inflater. Both onAttach overloads wrap the context before they inject.
 */
package com.zalnevan.fragments.compliance;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.ixtetia.base.classes.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_IdentitySelectFragment extends BaseDialogFragment {
  /**
   * Read only when the wrapper is built. When it is true, getContext returns that wrapper even
   * after detaching.
   */
  private boolean disableGetContextFix;

  /**
   * Built once and reused. The Activity overload of onAttach checks it against each new activity.
   */
  private ContextWrapper componentContext;

  /**
   * Keeps injection to one run across repeated onAttach calls.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext avoids recursing into this class's getContext override, which calls this
      // method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((IdentitySelectFragment_GeneratedInjector) generatedComponent())
          .injectIdentitySelectFragment((IdentitySelectFragment) this);
    }
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Passes when no wrapper exists yet. Otherwise it throws if the new activity is not the one
    // behind the existing wrapper.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    // The Context overload does not check the activity. It only wraps the context and injects.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper bound to this fragment instead of the bare host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the flag is true, in which case the wrapper built
    // earlier is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
