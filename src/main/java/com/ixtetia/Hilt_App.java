/*
 * Base Application that owns the app-wide dependency component and injects App itself once during
 * onCreate. The component is built through the supplier from an ApplicationContextModule wrapping
 * this instance, and hiltInternalInject casts it to App_GeneratedInjector to fill App's fields.
 */
package com.ixtetia;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
          new ApplicationComponentManager(new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerApp_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_App.this)).build();
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    // The injected flag makes repeat calls do nothing, so the fields are written only once.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
    }
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so App's fields are already set when its own onCreate
    // continues.
    hiltInternalInject();
    super.onCreate();
  }
}
