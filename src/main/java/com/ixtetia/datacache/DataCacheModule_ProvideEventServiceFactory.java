package com.ixtetia.datacache;

import com.ixtetia.database.DatabaseService;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import qc.a_2;

import rg.e_2;

/**
 * Leaves EventService creation to DataCacheModule, so the module picks the concrete type. This
 * class only supplies the module's dependencies.
 */
public final class DataCacheModule_ProvideEventServiceFactory implements a_2 {
  private final DataCacheModule module;

  private final a_2<DatabaseService> databaseServiceProvider;

  private final a_2<WebService> webServiceProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public DataCacheModule_ProvideEventServiceFactory(DataCacheModule module,
      a_2<DatabaseService> databaseServiceProvider, a_2<WebService> webServiceProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public EventService get() {
    // The three providers are read in argument order on every call, and nothing is cached here.
    return provideEventService(module, databaseServiceProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get());
  }

  public static DataCacheModule_ProvideEventServiceFactory create(DataCacheModule module,
      a_2<DatabaseService> databaseServiceProvider, a_2<WebService> webServiceProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new DataCacheModule_ProvideEventServiceFactory(module, databaseServiceProvider, webServiceProvider, baseSchedulerProvider);
  }

  public static EventService provideEventService(DataCacheModule instance,
      DatabaseService databaseService, WebService webService,
      BaseSchedulerProvider baseSchedulerProvider) {
    EventService eventService = instance.provideEventService(databaseService, webService, baseSchedulerProvider);
    // The module's result goes through e_2.y, then the same reference is returned.
    e_2.y(eventService);
    return eventService;
  }
}
