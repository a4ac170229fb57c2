package com.zalnevan.fragments.availability;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

/**
 * Writes straight into UnavailableDatesFragment fields, so those fields must stay non-private and
 * visible to this package.
 */
public final class UnavailableDatesFragment_MembersInjector implements hb.a_2<UnavailableDatesFragment> {
  private final qc.a_2<WebService> webServiceProvider;

  private final qc.a_2<EventLogger> eventLoggerProvider;

  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  public UnavailableDatesFragment_MembersInjector(qc.a_2<WebService> webServiceProvider,
      qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Same result as calling the constructor; the argument order matches the constructor's.
   */
  public static hb.a_2<UnavailableDatesFragment> create(
      qc.a_2<WebService> webServiceProvider, qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<DataManager> dataManagerProvider) {
    return new UnavailableDatesFragment_MembersInjector(webServiceProvider, eventLoggerProvider, baseSchedulerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(UnavailableDatesFragment instance) {
    // get() is called on each provider once per injection, in this order. A provider that creates
    // new objects gives every fragment its own copy.
    injectWebService(instance, webServiceProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The static setters let a single field be assigned with a ready value, bypassing the providers.
   */
  public static void injectWebService(UnavailableDatesFragment instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectEventLogger(UnavailableDatesFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectBaseSchedulerProvider(UnavailableDatesFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(UnavailableDatesFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
