/*
 * Supplies an EventService by calling a method on a stored DataCacheModule with a DatabaseService,
 * a WebService and a BaseSchedulerProvider. get resolves the three providers left to right and
 * forwards them, with the module, to the static provideEventService. That method checks the
 * module's result before returning it. Whether the service is shared or new on each call is
 * decided by the module, since this factory keeps no instance.
 */
package com.ixtetia.datacache;

import com.ixtetia.database.DatabaseService;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DataCacheModule_ProvideEventServiceFactory implements Provider {
  private final DataCacheModule module;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public DataCacheModule_ProvideEventServiceFactory(DataCacheModule module,
      Provider<DatabaseService> databaseServiceProvider, Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.module = module;
    this.databaseServiceProvider = databaseServiceProvider;
    this.webServiceProvider = webServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public EventService get() {
    // Provider values are fetched on every call, in argument order, so any work their get methods
    // do runs in that order each time.
    return provideEventService(module, databaseServiceProvider.get(), webServiceProvider.get(), baseSchedulerProvider.get());
  }

  public static DataCacheModule_ProvideEventServiceFactory create(DataCacheModule module,
      Provider<DatabaseService> databaseServiceProvider, Provider<WebService> webServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new DataCacheModule_ProvideEventServiceFactory(module, databaseServiceProvider, webServiceProvider, baseSchedulerProvider);
  }

  public static EventService provideEventService(DataCacheModule instance,
      DatabaseService databaseService, WebService webService,
      BaseSchedulerProvider baseSchedulerProvider) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // caller never receives null from this method.
    EventService eventService = instance.provideEventService(databaseService, webService, baseSchedulerProvider);
    // The module's result goes through Preconditions.checkNotNullFromProvides, then the same reference is returned.
    Preconditions.checkNotNullFromProvides(eventService);
    return eventService;
  }
}
