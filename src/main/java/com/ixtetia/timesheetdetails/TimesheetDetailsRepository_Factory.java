/*
 * Builds TimesheetDetailsRepository instances for Dagger from a DataManager provider and a
 * WebService provider. get() pulls both dependencies at call time and passes them to newInstance,
 * the only place in this file where the constructor is called. create only wraps the two
 * providers.
 */
package com.ixtetia.timesheetdetails;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class TimesheetDetailsRepository_Factory implements Provider<TimesheetDetailsRepository> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public TimesheetDetailsRepository_Factory(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public TimesheetDetailsRepository get() {
    // The argument order matches the repository constructor, with the data manager first.
    return newInstance(dataManagerProvider.get(), webServiceProvider.get());
  }

  public static TimesheetDetailsRepository_Factory create(
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    return new TimesheetDetailsRepository_Factory(dataManagerProvider, webServiceProvider);
  }

  public static TimesheetDetailsRepository newInstance(DataManager dataManager,
      WebService webService) {
    return new TimesheetDetailsRepository(dataManager, webService);
  }
}
