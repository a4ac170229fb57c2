/*
 * Supplies a DatabaseService by handing a DatabaseHelper to ServiceModule.provideDatabaseService.
 * get() queries dbHelperProvider for the helper on every call, then passes it with the stored
 * module to the static provideDatabaseService. Code that already holds a helper can call that
 * static method directly.
 */
package com.zalnevan.fragments.di;

import com.ixtetia.database.DatabaseHelper;
import com.ixtetia.database.DatabaseService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideDatabaseServiceFactory implements Provider {
  private final ServiceModule module;

  private final Provider<DatabaseHelper> dbHelperProvider;

  public ServiceModule_ProvideDatabaseServiceFactory(ServiceModule module,
      Provider<DatabaseHelper> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  public static ServiceModule_ProvideDatabaseServiceFactory create(ServiceModule module,
      Provider<DatabaseHelper> dbHelperProvider) {
    return new ServiceModule_ProvideDatabaseServiceFactory(module, dbHelperProvider);
  }

  /**
   * Provides database service.
   *
   * <p>@param dbHelper database helper {@link com.ixtetia.database.DatabaseHelper}
   *
   * <p>@return instance of {@link com.ixtetia.database.DatabaseService}
   */
  public static DatabaseService provideDatabaseService(ServiceModule instance,
      DatabaseHelper dbHelper) {
    // How the helper is used, and whether the service keeps it, is up to the module.
    DatabaseService service = instance.provideDatabaseService(dbHelper);
    // Preconditions.checkNotNullFromProvides runs on the service before return. The same reference is returned.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public DatabaseService get() {
    return provideDatabaseService(module, dbHelperProvider.get());
  }
}
