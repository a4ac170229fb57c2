/*
 * Builds a NetworkInterceptor on demand. get asks the stored provider for a NetworkInterface on
 * each call and passes it to newInstance, so every call creates a new interceptor. create and
 * newInstance let callers build the factory, or an interceptor, directly.
 */
package com.ixtetia.networking;

import javax.inject.Provider;

public final class NetworkInterceptor_Factory implements Provider<NetworkInterceptor> {
  private final Provider<NetworkInterface> networkInterfaceProvider;

  public NetworkInterceptor_Factory(Provider<NetworkInterface> networkInterfaceProvider) {
    this.networkInterfaceProvider = networkInterfaceProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return newInstance(networkInterfaceProvider.get());
  }

  public static NetworkInterceptor_Factory create(Provider<NetworkInterface> networkInterfaceProvider) {
    return new NetworkInterceptor_Factory(networkInterfaceProvider);
  }

  public static NetworkInterceptor newInstance(NetworkInterface networkInterface) {
    return new NetworkInterceptor(networkInterface);
  }
}
