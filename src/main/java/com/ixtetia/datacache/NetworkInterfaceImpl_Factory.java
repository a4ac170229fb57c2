package com.ixtetia.datacache;

import com.ixtetia.logging.EventLogger;

import qc.a_2;

/**
 * Constructs NetworkInterfaceImpl directly. DataCacheModule_ProvideNetworkInterfaceFactory instead
 * leaves the choice to the module. Each get() returns a new instance.
 */
public final class NetworkInterfaceImpl_Factory implements a_2 {
  private final a_2<IPreference> preferencesProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  public NetworkInterfaceImpl_Factory(a_2<IPreference> preferencesProvider,
      a_2<EventLogger> eventLoggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public NetworkInterfaceImpl get() {
    return newInstance(preferencesProvider.get(), eventLoggerProvider.get());
  }

  public static NetworkInterfaceImpl_Factory create(a_2<IPreference> preferencesProvider,
      a_2<EventLogger> eventLoggerProvider) {
    return new NetworkInterfaceImpl_Factory(preferencesProvider, eventLoggerProvider);
  }

  public static NetworkInterfaceImpl newInstance(IPreference preferences,
      EventLogger eventLogger) {
    return new NetworkInterfaceImpl(preferences, eventLogger);
  }
}
