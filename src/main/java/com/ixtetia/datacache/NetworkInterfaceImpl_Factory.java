/*
 * Builds a NetworkInterfaceImpl from an IPreference and an EventLogger supplied by providers. get
 * reads both, preferences first, and passes them to the static newInstance, which calls the
 * constructor.
 */
package com.ixtetia.datacache;

import com.ixtetia.logging.EventLogger;

import javax.inject.Provider;

public final class NetworkInterfaceImpl_Factory implements Provider {
  private final Provider<IPreference> preferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public NetworkInterfaceImpl_Factory(Provider<IPreference> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public NetworkInterfaceImpl get() {
    // A new NetworkInterfaceImpl is constructed on each call. The providers decide whether the
    // preference and logger objects are shared.
    return newInstance(preferencesProvider.get(), eventLoggerProvider.get());
  }

  public static NetworkInterfaceImpl_Factory create(Provider<IPreference> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new NetworkInterfaceImpl_Factory(preferencesProvider, eventLoggerProvider);
  }

  public static NetworkInterfaceImpl newInstance(IPreference preferences,
      EventLogger eventLogger) {
    return new NetworkInterfaceImpl(preferences, eventLogger);
  }
}
