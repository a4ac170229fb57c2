/*
 * Base for FilterFragment that connects Hilt injection to the fragment lifecycle. On attach it
 * wraps the host context once in a component-aware ContextWrapper, then injects FilterFragment
 * through FilterFragment_GeneratedInjector. The injected flag keeps repeated attach calls from
 * injecting twice. getContext and onGetLayoutInflater hand out the wrapper, so code and inflated
 * views see this fragment's component.
 */
package com.ixtetia.filter;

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

public abstract class Hilt_FilterFragment extends BaseDialogFragment {
  private ContextWrapper componentContext;

  private boolean injected;

  public Hilt_FilterFragment() {
    injected = false;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built only once per instance, and the flag below is read at the same time,
      // so both stay fixed across later attaches.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached, the super context is null and this returns null, unless the fix is disabled;
    // in that case the stored wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  private boolean disableGetContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // The kept wrapper must belong to the same activity, so re-attaching to a different activity
    // fails this check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void inject() {
    // Only the first attach injects; later onAttach calls skip it.
    if (!injected) {
      injected = true;
      ((FilterFragment_GeneratedInjector) generatedComponent()).injectFilterFragment((FilterFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper tied to this fragment, so inflated views get the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
