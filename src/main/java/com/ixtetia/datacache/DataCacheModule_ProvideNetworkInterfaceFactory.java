package com.ixtetia.datacache;

import com.ixtetia.logging.EventLogger;
import com.ixtetia.networking.NetworkInterface;

import qc.a_2;

import rg.e_2;

/**
 * Passes preferences and logger to DataCacheModule.provideNetworkInterface instead of constructing
 * NetworkInterfaceImpl itself.
 */
public final class DataCacheModule_ProvideNetworkInterfaceFactory implements a_2 {
  private final DataCacheModule module;

  private final a_2<IPreference> preferencesProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  public DataCacheModule_ProvideNetworkInterfaceFactory(DataCacheModule module,
      a_2<IPreference> preferencesProvider, a_2<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public NetworkInterface get() {
    return provideNetworkInterface(module, preferencesProvider.get(), eventLoggerProvider.get());
  }

  public static DataCacheModule_ProvideNetworkInterfaceFactory create(DataCacheModule module,
      a_2<IPreference> preferencesProvider, a_2<EventLogger> eventLoggerProvider) {
    return new DataCacheModule_ProvideNetworkInterfaceFactory(module, preferencesProvider, eventLoggerProvider);
  }

  public static NetworkInterface provideNetworkInterface(DataCacheModule instance,
      IPreference preferences, EventLogger eventLogger) {
    NetworkInterface networkInterface = instance.provideNetworkInterface(preferences, eventLogger);
    // The module's result is passed to e_2.y, and the reference returned is unchanged.
    e_2.y(networkInterface);
    return networkInterface;
  }
}
