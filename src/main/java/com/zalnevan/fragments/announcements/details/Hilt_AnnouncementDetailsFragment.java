/*
 * Prepares AnnouncementDetailsFragment for Hilt. At attach time it caches a wrapper around the
 * host context and injects the fragment's fields exactly once, using the injector found through a
 * component manager created on first use. generatedComponent also reads that manager. getContext
 * returns the cached wrapper, and the layout inflater is cloned around a wrapper of itself. Both
 * onAttach overloads build the wrapper and then inject, with guards making repeat calls harmless.
 */
package com.zalnevan.fragments.announcements.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.base.classes.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt base class for fragment: {@link AnnouncementDetailsFragment}. */
public abstract class Hilt_AnnouncementDetailsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Only assigned together with the wrapper; while false, getContext reports null for a fragment
   * whose base context is null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second injection when both onAttach callbacks fire.
   */
  private boolean injected = false;

  /**
   * The null check means the first attach fixes both the wrapper and the flag for the instance. It
   * uses super.getContext() because the overridden getContext calls this method.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When the flag is true, a fragment that lost its base context still returns its earlier
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before calling the injector, so later calls from either attach overload do nothing.
      injected = true;
      ((AnnouncementDetailsFragment_GeneratedInjector) generatedComponent()).injectAnnouncementDetailsFragment((AnnouncementDetailsFragment) this);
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
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views with a wrapper bound to this fragment rather than with the host
    // context alone.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked locking: the volatile read avoids the lock after creation, and the recheck
    // inside it keeps two racing threads from building separate managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before the wrapper is (re)built so the previous attach's wrapper is compared with the
    // incoming activity. On the first attach it is null and passes; a differing activity makes
    // checkState throw IllegalStateException.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
