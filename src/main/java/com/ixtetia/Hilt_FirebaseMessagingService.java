/*
 * Base messaging service that creates its component manager lazily and injects the
 * FirebaseMessagingService subclass once in onCreate, before the library's own onCreate runs.
 * createComponentManager is public and not final, so a subclass can supply a different manager.
 */
package com.ixtetia;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService
    implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field together with the lock ensures that concurrent
    // first calls create only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag turns later calls into no-ops, so a second inject does not overwrite the fields.
    if (!injected) {
      injected = true;
      ((FirebaseMessagingService_GeneratedInjector) generatedComponent())
          .injectFirebaseMessagingService(
          (FirebaseMessagingService) this);
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
