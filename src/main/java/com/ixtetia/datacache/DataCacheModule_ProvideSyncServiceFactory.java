/*
 * Supplies a SyncService by passing four dependencies to a method on the stored DataCacheModule: a
 * DatabaseService, an EventService, a ConnectivityService and a BaseSchedulerProvider. get
 * resolves the four providers in that order and calls the static provideSyncService, which returns
 * the module's result after a null check. The EventService argument comes from its own provider,
 * so a SyncService built here can share that service with other consumers only if that provider
 * hands out one instance.
 */
package com.ixtetia.datacache;

import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.database.DatabaseService;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataCacheModule_ProvideSyncServiceFactory implements Provider {
  private final DataCacheModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<EventService> eventServiceProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public DataCacheModule_ProvideSyncServiceFactory(DataCacheModule module,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
    this.eventServiceProvider = eventServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SyncService get() {
    // Every call reads all four providers again. Nothing is kept between calls, so the module
    // method runs each time get is called.
    return provideSyncService(module, databaseServiceProvider.get(), eventServiceProvider.get(), connectivityServiceProvider.get(), schedulerProvider.get());
  }

  public static DataCacheModule_ProvideSyncServiceFactory create(DataCacheModule module,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<EventService> eventServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new DataCacheModule_ProvideSyncServiceFactory(module, databaseServiceProvider, eventServiceProvider, connectivityServiceProvider, schedulerProvider);
  }

  public static SyncService provideSyncService(DataCacheModule instance,
      DatabaseService databaseService, EventService eventService,
      ConnectivityService connectivityService, BaseSchedulerProvider schedulerProvider) {
    // The module does the construction. This method only adds the null check, which throws a
    // NullPointerException if the module returns null.
    SyncService syncService = instance.provideSyncService(databaseService, eventService, connectivityService, schedulerProvider);
    // Preconditions.checkNotNullFromProvides sees the module's result, which is then returned unchanged.
    Preconditions.checkNotNullFromProvides(syncService);
    return syncService;
  }
}
