/*
 * Builds a TeamListingModel from a data manager and a web service supplied by Dagger providers.
 * get() fetches both values and passes them to newInstance, which just calls the constructor, so
 * each get() call constructs a new model. newInstance can be used directly when both values are
 * already at hand.
 */
package com.zalnevan.fragments.teamlisting;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class TeamListingModel_Factory implements Provider<TeamListingModel> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  public TeamListingModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public TeamListingModel get() {
    return newInstance(dataManagerProvider.get(), webServiceProvider.get());
  }

  public static TeamListingModel_Factory create(Provider<DataManager> dataManagerProvider,
      Provider<WebService> webServiceProvider) {
    return new TeamListingModel_Factory(dataManagerProvider, webServiceProvider);
  }

  public static TeamListingModel newInstance(DataManager dataManager, WebService webService) {
    return new TeamListingModel(dataManager, webService);
  }
}
