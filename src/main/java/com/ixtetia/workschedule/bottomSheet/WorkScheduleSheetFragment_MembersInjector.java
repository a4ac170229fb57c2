/*
 * Sets a WorkScheduleSheetFragment's eventLogger, dataManager and webService fields from three
 * Dagger providers. The constructor or create stores the providers once. Each injectMembers call
 * then takes a fresh value from each provider and passes it to a static setter that writes the
 * field directly. The static setters can also be called on their own to set a single field.
 */
package com.ixtetia.workschedule.bottomSheet;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.networking.WebService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkScheduleSheetFragment_MembersInjector implements MembersInjector<WorkScheduleSheetFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public WorkScheduleSheetFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<WorkScheduleSheetFragment> create(
      Provider<EventLogger> eventLoggerProvider, Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    return new WorkScheduleSheetFragment_MembersInjector(eventLoggerProvider, dataManagerProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(WorkScheduleSheetFragment instance) {
    // Values are fetched on every call, so whether fragments share one instance depends on each
    // provider's scope.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectEventLogger(WorkScheduleSheetFragment instance,
      EventLogger eventLogger) {
    // Direct field assignment needs the fragment's fields to be non-private and visible in this
    // package.
    instance.eventLogger = eventLogger;
  }

  public static void injectDataManager(WorkScheduleSheetFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectWebService(WorkScheduleSheetFragment instance, WebService webService) {
    instance.webService = webService;
  }
}
