/*
 * Supplies a NetworkInterface by passing an IPreference and an EventLogger to a method on the
 * stored DataCacheModule. get reads both providers, preferences first, and calls the static
 * provideNetworkInterface. That method returns the module's object after a null check. The factory
 * holds no built instance, so reuse across calls depends on the module.
 */
package com.ixtetia.datacache;

import com.ixtetia.logging.EventLogger;
import com.ixtetia.networking.NetworkInterface;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataCacheModule_ProvideNetworkInterfaceFactory implements Provider {
  private final DataCacheModule module;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public DataCacheModule_ProvideNetworkInterfaceFactory(DataCacheModule module,
      Provider<IPreference> preferencesProvider, Provider<EventLogger> eventLoggerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public NetworkInterface get() {
    return provideNetworkInterface(module, preferencesProvider.get(), eventLoggerProvider.get());
  }

  public static DataCacheModule_ProvideNetworkInterfaceFactory create(DataCacheModule module,
      Provider<IPreference> preferencesProvider, Provider<EventLogger> eventLoggerProvider) {
    return new DataCacheModule_ProvideNetworkInterfaceFactory(module, preferencesProvider, eventLoggerProvider);
  }

  public static NetworkInterface provideNetworkInterface(DataCacheModule instance,
      IPreference preferences, EventLogger eventLogger) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning null.
    NetworkInterface networkInterface = instance.provideNetworkInterface(preferences, eventLogger);
    // The module's result is passed to Preconditions.checkNotNullFromProvides, and the reference returned is unchanged.
    Preconditions.checkNotNullFromProvides(networkInterface);
    return networkInterface;
  }
}
