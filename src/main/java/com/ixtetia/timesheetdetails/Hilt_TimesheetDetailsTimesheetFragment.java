/*
 * Base class for TimesheetDetailsTimesheetFragment that attaches it to Hilt's fragment component.
 * A component-aware ContextWrapper is made from the host context on attach or on the first
 * getContext call. inject then casts the component to
 * TimesheetDetailsTimesheetFragment_GeneratedInjector to fill the fragment's fields once. The same
 * component backs the cloned layout inflater and the default ViewModel factory, and its manager is
 * created lazily under a lock.
 */
package com.ixtetia.timesheetdetails;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.base.classes.BaseFragment;

public abstract class Hilt_TimesheetDetailsTimesheetFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * A private lock object, so outside code that synchronises on the fragment cannot block manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
    return getComponentManager();
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TimesheetDetailsTimesheetFragment_GeneratedInjector) generatedComponent()).injectTimesheetDetailsTimesheetFragment((TimesheetDetailsTimesheetFragment) this);
    }
  }

  /**
   * Written only in initializeComponentContext; when true, getContext keeps returning the wrapper
   * even after the host context is gone.
   */
  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Only the Activity overload checks the wrapper's activity, so a second attach to a different
    // activity fails here instead of reusing the old wrapper.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Runs after the wrapper exists; inject does nothing if the fields were already set.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper tied to this fragment, so inflated views can reach its
    // component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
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
