/*
 * Fills an AvailabilityFragment's injectable fields from four Providers held since construction.
 * injectMembers draws one value from each Provider per call and hands it to a static helper that
 * assigns the field directly. The helpers can also be used alone to set one field without an
 * injector.
 */
package com.zalnevan.fragments.availability;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

public final class AvailabilityFragment_MembersInjector implements MembersInjector<AvailabilityFragment> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Only keeps the Providers; nothing is resolved until injectMembers.
   */
  public AvailabilityFragment_MembersInjector(Provider<WebService> webServiceProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Equivalent to the constructor; the four Provider types differ, so arguments in the wrong order
   * do not compile.
   */
  public static MembersInjector<AvailabilityFragment> create(
      Provider<WebService> webServiceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AvailabilityFragment_MembersInjector(webServiceProvider, eventLoggerProvider, baseSchedulerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AvailabilityFragment instance) {
    // Runs in full on every call, so a second injection of the same fragment fetches values again
    // and overwrites the fields.
    injectWebService(instance, webServiceProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Plain assignment with no null check; a null from the Provider is stored as is.
   */
  public static void injectWebService(AvailabilityFragment instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectEventLogger(AvailabilityFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBaseSchedulerProvider(AvailabilityFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(AvailabilityFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
