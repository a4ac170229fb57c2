package com.ixtetia.datacache;

import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.database.DatabaseService;
import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

import rg.e_2;

/**
 * Takes an EventService as a dependency, so an event-service provider must be available wherever
 * this factory is created.
 */
public final class DataCacheModule_ProvideSyncServiceFactory implements a_2 {
  private final DataCacheModule module;

  private final a_2<DatabaseService> databaseServiceProvider;

  private final a_2<EventService> eventServiceProvider;

  private final a_2<ConnectivityService> connectivityServiceProvider;

  private final a_2<BaseSchedulerProvider> schedulerProvider;

  public DataCacheModule_ProvideSyncServiceFactory(DataCacheModule module,
      a_2<DatabaseService> databaseServiceProvider,
      a_2<EventService> eventServiceProvider,
      a_2<ConnectivityService> connectivityServiceProvider,
      a_2<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SyncService get() {
    // Providers are read in this order: database, event, connectivity, scheduler. All four are
    // fetched even if the module uses fewer.
    return provideSyncService(module, databaseServiceProvider.get(), eventServiceProvider.get(), connectivityServiceProvider.get(), schedulerProvider.get());
  }

  public static DataCacheModule_ProvideSyncServiceFactory create(DataCacheModule module,
      a_2<DatabaseService> databaseServiceProvider,
      a_2<EventService> eventServiceProvider,
      a_2<ConnectivityService> connectivityServiceProvider,
      a_2<BaseSchedulerProvider> schedulerProvider) {
    return new DataCacheModule_ProvideSyncServiceFactory(module, databaseServiceProvider, eventServiceProvider, connectivityServiceProvider, schedulerProvider);
  }

  public static SyncService provideSyncService(DataCacheModule instance,
      DatabaseService databaseService, EventService eventService,
      ConnectivityService connectivityService, BaseSchedulerProvider schedulerProvider) {
    // Arguments must keep the parameter order of DataCacheModule.provideSyncService.
    SyncService syncService = instance.provideSyncService(databaseService, eventService, connectivityService, schedulerProvider);
    // e_2.y sees the module's result, which is then returned unchanged.
    e_2.y(syncService);
    return syncService;
  }
}
