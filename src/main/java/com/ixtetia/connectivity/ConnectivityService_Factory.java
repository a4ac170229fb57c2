/*
 * Creates ConnectivityService objects from a ConnectivityManager supplied by a Provider. get()
 * asks the provider on every call and builds a new service each time, while newInstance takes the
 * manager directly and create wraps a provider in a new factory.
 */
package com.ixtetia.connectivity;

import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class ConnectivityService_Factory implements Provider<ConnectivityService> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityService_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityService get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static ConnectivityService_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityService_Factory(connectivityManagerProvider);
  }

  public static ConnectivityService newInstance(ConnectivityManager connectivityManager) {
    return new ConnectivityService(connectivityManager);
  }
}
