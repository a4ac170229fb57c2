/*
 * Hooks MainActivity into Hilt injection. A listener added in the constructor calls inject when a
 * context becomes available, and inject casts the lazily created activity component to the
 * MainActivity injector. The component manager is built once under a lock. The default ViewModel
 * factory is wrapped so that Hilt can provide view models.
 */
package com.ixtetia.main.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixtetia.base.classes.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MainActivity extends BaseActivity
        implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_MainActivity() {
    // Because the listener is added during construction, injection follows automatically from the
    // context becoming available, with no explicit call in the subclass.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public GeneratedComponentManager<?> componentManager() {
    return componentManagerInternal();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a later callback or a direct call becomes a no-op and
      // the fields are filled only once.
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(((MainActivity) this));
    }
  }

  public final ActivityComponentManager componentManagerInternal() {
    // The volatile read skips the lock after the first creation; the repeated null check under the
    // lock keeps concurrent first callers from each building a separate manager.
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
