/*
 * Wires LeaveApplicationFragment into Hilt dependency injection. It wraps the host context in a
 * component-aware ContextWrapper and lazily builds a single FragmentComponentManager under a lock.
 * When the fragment attaches, it injects the fields at most once. Layout inflaters and the default
 * ViewModel factory are routed through the same component, so views and view models resolve
 * dependencies consistently.
 */
package com.zalnevan.fragments.leaveapplication;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.base.classes.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_LeaveApplicationFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and kept afterwards; getContext returns this wrapper instead of the
   * raw host context.
   */
  private ContextWrapper componentContext;
  private final Object componentManagerLock = new Object();
  private volatile FragmentComponentManager componentManager;
  private boolean disableGetContextFix;
  /**
   * Guards inject so the members injector runs at most once, even though both onAttach overloads
   * call it.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Before attach the host context is null and the flag is still false, so this returns null
    // instead of wrapping a null context. Once the flag is recorded as disabled, the earlier
    // wrapper is returned even after the host context is gone.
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
      injected = true;
      ((LeaveApplicationFragment_GeneratedInjector) generatedComponent()).injectLeaveApplicationFragment((LeaveApplicationFragment) this);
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
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManagerInternal() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check stops two threads from each creating a manager.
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
    // Rejects a re-attach to a different activity, because the stored wrapper and the injected
    // objects belong to the first one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
