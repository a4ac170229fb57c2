/*
 * Gives a dialog fragment a dependency-injection component and a context that carries it. A lazily
 * built FragmentComponentManager owns the component. On attach, the host context is wrapped once
 * and the fragment is injected. getContext and onGetLayoutInflater then hand out wrapped contexts,
 * and the default ViewModel factory is routed through the component.
 */
package com.ixtetia.base.classes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/** Hilt base class for fragment: {@link com.ixtetia.base.classes.BaseDialogFragment}. */
public abstract class Hilt_BaseDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  /** A component manager to hold the generated component. */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the inject call, so that later attach callbacks skip injection.
   */
  private boolean injected = false;

  /**
   * Runs only while componentContext is null, so the first call after attach fixes both the
   * wrapper and the disableGetContextFix flag.
   */
  private void initializeComponentContext() {
     if(componentContext == null) {

        Context context = super.getContext();
        componentContext = FragmentComponentManager.createContextWrapper(context, this);
        disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
     }
  }
  /**
   * This field is used to hold a possibly wrapped Context to be used as the parent context for any
   * contextual Android APIs.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;


 /** Returns the component manager for this. */
 public GeneratedComponentManager<?> componentManager() {
   return componentManagerInternal();
 }

 public FragmentComponentManager createComponentManager() {
   return new FragmentComponentManager(this);
 }

  @Override
  public Context getContext() {
     // With no host context and the flag off, which is also its state before any initialization,
     // null is returned. With the flag on, the existing wrapper is returned even after the host
     // context is gone.
     if(super.getContext() == null && !disableGetContextFix) {

        return null;
     }
    initializeComponentContext();
    return componentContext;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseDialogFragment_GeneratedInjector) generatedComponent()).injectBaseDialogFragment(
          (BaseDialogFragment) this);
    }
  }

  public Hilt_BaseDialogFragment() {
    super();
  }

  @Override
  public void onAttach(Context context) {
     super.onAttach(context);
     initializeComponentContext();
     // If both onAttach overloads run for one attach, the injected flag keeps injection to a
     // single call.
     inject();
  }

  public Hilt_BaseDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
     super.onAttach(activity);
     ContextWrapper wrapper = componentContext;
     // On a repeat attach, the existing wrapper's activity must match the given one, or checkState
     // throws.
     Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
     initializeComponentContext();
     inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater cachedInflater = super.onGetLayoutInflater(savedInstanceState);
     // Clones the inflater over a wrapper of its own context, so that inflated views receive a
     // context carrying the component.
     return cachedInflater.cloneInContext(FragmentComponentManager.createContextWrapper(cachedInflater, this));
  }

  /**
   * Double-checked locking: the outer check skips the lock once the manager is built, and the
   * inner check stops two threads that both saw null from each creating a manager. The volatile
   * field publishes the finished manager to other threads.
   */
  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
