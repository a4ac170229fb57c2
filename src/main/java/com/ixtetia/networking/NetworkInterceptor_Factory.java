package com.ixtetia.networking;

import providers.ValueProvider;

/**
 * Each get() call resolves the interface provider anew and builds a new NetworkInterceptor;
 * nothing is cached here.
 */
public final class NetworkInterceptor_Factory implements ValueProvider<NetworkInterceptor> {
  private final ValueProvider<NetworkInterface> networkInterfaceProvider;

  public NetworkInterceptor_Factory(ValueProvider<NetworkInterface> networkInterfaceProvider) {
    this.networkInterfaceProvider = networkInterfaceProvider;
  }

  @Override
  public NetworkInterceptor get() {
    return newInstance(networkInterfaceProvider.get());
  }

  public static NetworkInterceptor_Factory create(ValueProvider<NetworkInterface> networkInterfaceProvider) {
    return new NetworkInterceptor_Factory(networkInterfaceProvider);
  }

  /**
   * Builds directly from a given interface, bypassing any provider.
   */
  public static NetworkInterceptor newInstance(NetworkInterface networkInterface) {
    return new NetworkInterceptor(networkInterface);
  }
}
