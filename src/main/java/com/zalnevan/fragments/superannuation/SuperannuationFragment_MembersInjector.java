/*
 * Populates five injectable fields of a SuperannuationFragment, including its web service, from
 * Dagger providers. The constructor and create only store the providers; injectMembers later asks
 * each for a value and routes it through a static setter that assigns the field directly, and
 * those setters also work on their own.
 */
package com.zalnevan.fragments.superannuation;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuperannuationFragment_MembersInjector implements MembersInjector<SuperannuationFragment> {
  private final Provider<IPreference> preferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  /**
   * Parameter order is preferences, event logger, scheduler, data manager, web service, which
   * differs from the timesheet approvals injector, so positional calls must follow this signature.
   */
  public SuperannuationFragment_MembersInjector(Provider<IPreference> preferencesProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<SuperannuationFragment> create(
      Provider<IPreference> preferencesProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    return new SuperannuationFragment_MembersInjector(preferencesProvider, eventLoggerProvider, baseSchedulerProvider, dataManagerProvider, webServiceProvider);
  }

  /**
   * Values are fetched and assigned one at a time, preferences first and web service last, so a
   * provider that throws leaves every later field unset while earlier ones keep their new values.
   */
  @Override
  public void injectMembers(SuperannuationFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectPreferences(SuperannuationFragment instance,
      IPreference preferences) {
    instance.preferences = preferences;
  }

  public static void injectEventLogger(SuperannuationFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBaseSchedulerProvider(SuperannuationFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(SuperannuationFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * Assigns whatever reference is passed, null included; each setter is independent, so calling
   * only some of them leaves the other fields as they were.
   */
  public static void injectWebService(SuperannuationFragment instance, WebService webService) {
    instance.webService = webService;
  }
}
