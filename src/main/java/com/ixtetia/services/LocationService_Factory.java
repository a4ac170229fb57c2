/*
 * Builds LocationService objects for dependency injection. get fetches a Context from the stored
 * provider each time and hands it to newInstance, so every call returns a new service, and
 * newInstance can also be called with a Context directly.
 */
package com.ixtetia.services;

import android.content.Context;

import javax.inject.Provider;

public final class LocationService_Factory implements Provider<LocationService> {
  private final Provider<Context> contextProvider;

  public LocationService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    return newInstance(contextProvider.get());
  }

  public static LocationService_Factory create(Provider<Context> contextProvider) {
    return new LocationService_Factory(contextProvider);
  }

  public static LocationService newInstance(Context context) {
    return new LocationService(context);
  }
}
