/*
 * Connects EmployeeInfoEmploymentDetailFragment to Hilt. Attaching wraps the host context once and
 * injects the subclass's fields through EmployeeInfoEmploymentDetailFragment_GeneratedInjector,
 * obtained from a component manager built on first request. Afterwards getContext returns the
 * wrapper and layout inflation runs on a wrapped clone of the inflater, so everything inflated
 * resolves through the fragment's component.
 */
package com.zalnevan.fragments.employeeinfo.views;

import com.ixtetia.base.classes.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for EmployeeInfoEmploymentDetailFragment. It wraps the context, injects fields once on attach and
 * builds its component manager lazily.
 */
public abstract class Hilt_EmployeeInfoEmploymentDetailFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile for the lock-free read in componentManager; written at most once, under
   * componentManagerLock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Prevents a second injection when both onAttach overloads, or repeated attaches, reach inject.
   */
  private boolean injected = false;

  /**
   * No-op once a wrapper exists, so both the wrapper and the flag reflect the first attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless the fix flag was found disabled, which returns the
    // stale wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // On first attach componentContext is null and the check passes; on a later attach it fails if
    // the activity changed.
    Preconditions.checkState(wrappedContext == null 
      || FragmentComponentManager.findActivity(wrappedContext) == activity, 
      "onAttach called multiple times with different Context! " 
    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater means views inflated here get a context tied to this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the cast, so the cast and injection are not attempted again after a
      // failure.
      injected = true;
      ((EmployeeInfoEmploymentDetailFragment_GeneratedInjector) generatedComponent())
          .injectEmployeeInfoEmploymentDetailFragment(((EmployeeInfoEmploymentDetailFragment) this));
    }
  }

  // Wraps the default view model factory.
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
