/*
 * Creates NotificationService objects for dependency injection. Each get call obtains a Context
 * from the provider held since construction and passes it to newInstance, which constructs a new
 * service, so nothing is cached between calls.
 */
package com.ixtetia.services;

import android.content.Context;

import javax.inject.Provider;

public final class NotificationService_Factory implements Provider<NotificationService> {
  private final Provider<Context> contextProvider;

  public NotificationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationService get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationService_Factory create(Provider<Context> contextProvider) {
    return new NotificationService_Factory(contextProvider);
  }

  public static NotificationService newInstance(Context context) {
    return new NotificationService(context);
  }
}
