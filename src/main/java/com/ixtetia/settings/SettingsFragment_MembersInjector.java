/*
 * Fills the five injected fields of a SettingsFragment from providers given at construction.
 * injectMembers asks each provider for one value and hands it to the matching static setter, which
 * writes straight into the fragment's field, so those fields cannot be private. The static setters
 * can also be called on their own to set one field without any provider.
 */
package com.ixtetia.settings;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.networking.WebService;
import com.ixtetia.services.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<NotificationService> notificationManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<IPreference> prefsProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public SettingsFragment_MembersInjector(
      Provider<NotificationService> notificationManagerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<IPreference> prefsProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  /**
   * Each call builds a new injector and only stores the providers, so no value is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<NotificationService> notificationManagerProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<IPreference> prefsProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    return new SettingsFragment_MembersInjector(notificationManagerProvider, eventLoggerProvider, prefsProvider, dataManagerProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Every provider's get is called once per injection, in the order below, so a provider that
    // creates a new object on each get gives every fragment its own instance; if one throws, the
    // fields set before it stay assigned and the ones after it stay untouched.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  /**
   * The value is stored exactly as passed, with no null check, so passing null leaves the field
   * null.
   */
  public static void injectNotificationManager(SettingsFragment instance,
      NotificationService notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectEventLogger(SettingsFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectPrefs(SettingsFragment instance, IPreference prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataManager(SettingsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectWebService(SettingsFragment instance, WebService webService) {
    instance.webService = webService;
  }
}
