/*
 * Supplies BeaconService objects for dependency injection: get asks the stored provider for a
 * Context on every call and passes it to newInstance, so each call builds a new service, while
 * newInstance builds one directly from a given Context.
 */
package com.ixtetia.services;

import android.content.Context;

import javax.inject.Provider;

public final class BeaconService_Factory implements Provider<BeaconService> {
  private final Provider<Context> contextProvider;

  public BeaconService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeaconService get() {
    return newInstance(contextProvider.get());
  }

  public static BeaconService_Factory create(Provider<Context> contextProvider) {
    return new BeaconService_Factory(contextProvider);
  }

  public static BeaconService newInstance(Context context) {
    return new BeaconService(context);
  }
}
