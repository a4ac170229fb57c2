/*
 * Builds AnnouncementHandler instances for Dagger from four providers: an announcement service, a
 * scheduler source, a data manager and an event logger. The constructor or create() stores the
 * providers. get() takes one value from each and passes them to newInstance(), which calls the
 * handler's constructor in that argument order. newInstance() can also be called directly with
 * values that are already built.
 */
package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class AnnouncementHandler_Factory implements Provider<AnnouncementHandler> {
  private final Provider<AnnouncementService> announcementServiceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Written with its full package name because a plain EventLogger here would resolve to the
   * EventLogger class in this package, a different type.
   */
  private final Provider<com.ixtetia.logging.EventLogger> loggerProvider;

  public AnnouncementHandler_Factory(Provider<AnnouncementService> announcementServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<DataManager> dataManagerProvider,
      Provider<com.ixtetia.logging.EventLogger> loggerProvider) {
    this.announcementServiceProvider = announcementServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AnnouncementHandler_Factory create(
      Provider<AnnouncementService> announcementServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider, Provider<DataManager> dataManagerProvider,
      Provider<com.ixtetia.logging.EventLogger> loggerProvider) {
    return new AnnouncementHandler_Factory(announcementServiceProvider, schedulerProvider, dataManagerProvider, loggerProvider);
  }

  public static AnnouncementHandler newInstance(AnnouncementService announcementService,
      BaseSchedulerProvider schedulerProvider, DataManager dataManager,
      com.ixtetia.logging.EventLogger logger) {
    return new AnnouncementHandler(announcementService, schedulerProvider, dataManager, logger);
  }

  /**
   * Builds a new handler on every call; nothing is cached here, so any sharing comes from how the
   * providers are scoped.
   */
  @Override
  public AnnouncementHandler get() {
    return newInstance(announcementServiceProvider.get(), schedulerProvider.get(), dataManagerProvider.get(), loggerProvider.get());
  }
}
