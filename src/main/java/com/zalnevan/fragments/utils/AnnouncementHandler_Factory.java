package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

/**
 * Builds a new AnnouncementHandler on every get(). Nothing is cached here.
 */
public final class AnnouncementHandler_Factory implements a_2<AnnouncementHandler> {
  private final qc.a_2<AnnouncementService> announcementServiceProvider;

  private final qc.a_2<BaseSchedulerProvider> schedulerProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  /**
   * Fully qualified because this package has its own EventLogger class, which is a different type
   * from the one the handler takes.
   */
  private final qc.a_2<com.ixtetia.logging.EventLogger> loggerProvider;

  public AnnouncementHandler_Factory(qc.a_2<AnnouncementService> announcementServiceProvider,
      qc.a_2<BaseSchedulerProvider> schedulerProvider, qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<com.ixtetia.logging.EventLogger> loggerProvider) {
    this.announcementServiceProvider = announcementServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static AnnouncementHandler_Factory create(
      qc.a_2<AnnouncementService> announcementServiceProvider,
      qc.a_2<BaseSchedulerProvider> schedulerProvider, qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<com.ixtetia.logging.EventLogger> loggerProvider) {
    return new AnnouncementHandler_Factory(announcementServiceProvider, schedulerProvider, dataManagerProvider, loggerProvider);
  }

  /**
   * Builds a handler directly from ready objects. The argument order must match the
   * AnnouncementHandler constructor it calls.
   */
  public static AnnouncementHandler newInstance(AnnouncementService announcementService,
      BaseSchedulerProvider schedulerProvider, DataManager dataManager,
      com.ixtetia.logging.EventLogger logger) {
    return new AnnouncementHandler(announcementService, schedulerProvider, dataManager, logger);
  }

  @Override
  public AnnouncementHandler get() {
    return newInstance(announcementServiceProvider.get(), schedulerProvider.get(), dataManagerProvider.get(), loggerProvider.get());
  }
}
