/*
 * Injects the receiver's dependencies from the application's generated component when a broadcast
 * arrives. The check is done twice, once before and once inside the lock, so concurrent broadcasts
 * inject at most once. Injected fields are set only after this class's onReceive has run.
 */
package com.ixtetia.main.notifications;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_NotificationActionReceiver extends BroadcastReceiver {
  /**
   * This is volatile so that a thread reading true also sees the fields that the injecting thread
   * wrote.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_NotificationActionReceiver() {
    this.onReceiveBytecodeInjectionMarker = false;
  }

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          Application application = Contexts.getApplication(context.getApplicationContext());
          if (application instanceof GeneratedComponentManager) {
            ((NotificationActionReceiver_GeneratedInjector) ((GeneratedComponentManager<?>) application).generatedComponent()).injectNotificationActionReceiver((NotificationActionReceiver) this);
          } else {
            // Because this throws before the flag is set, the flag stays false and a later
            // broadcast tries again.
            throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s", application.getClass()));
          }

          // The flag is set only after injection succeeds.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
