/*
 * Sets up Hilt injection for ComplianceFragment. It lazily creates a FragmentComponentManager,
 * wraps the host context so lookups go through the fragment's component, and injects fields on the
 * first attach. Both onAttach overloads wrap the context before they call inject. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one. State shared across
 * calls is the wrapper, the flag read alongside it, the component manager and the injected flag.
 */
package com.zalnevan.fragments.compliance;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ComplianceFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Set only together with componentContext. When it is true, getContext keeps returning the
   * existing wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Created on the first attach, or the first getContext while a host exists, and reused after
   * that. The Activity overload of onAttach compares it with the new activity.
   */
  private ContextWrapper componentContext;

  /**
   * Dedicated monitor for the double-checked creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * volatile, so a thread that reads a non-null value also sees a fully built manager without
   * taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Keeps inject to one run, even though both onAttach overloads call it and onAttach can run more
   * than once.
   */
  private boolean injected = false;

  /**
   * Returns the generated component implementation.
   */
  @Override
  public final Object generatedComponent() {
    return getViewComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager that manages the generated components of this object.
   */
  @Override
  public final GeneratedComponentManager<?> componentManager() {
    return getViewComponentManager();
  }

  /**
   * Overridable hook that getViewComponentManager calls at most once per fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getViewComponentManager() {
    // The unlocked check keeps the common path cheap. The second check inside the lock stops two
    // racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses super.getContext because the overridden getContext calls this method, so calling it
      // here would recurse while componentContext is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply this fragment's view models, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector runs, so a second call, even one made during injection,
    // does nothing. The cast ties this class to ComplianceFragment as its subclass.
    if (!injected) {
      injected = true;
      ((ComplianceFragment_GeneratedInjector) generatedComponent())
          .injectComplianceFragment((ComplianceFragment) this);
    }
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // On the first attach componentContext is null and the check passes. On a later attach it
    // throws if the activity behind the existing wrapper differs from the new one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // If a wrapper already exists it is kept, so a repeat attach reuses the first wrapper and its
    // flag.
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(final Context context) {
    // This overload does not check the activity. It only wraps the context and injects.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper tied to this fragment, so views inflated through it see the
    // fragment's component context instead of the bare host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless disableGetContextFix is true. That flag is only set when
    // a wrapper is built, so in that case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }
}
