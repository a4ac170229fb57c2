/*
 * Creates RosterShiftOffersViewModel objects from three providers: a data manager, a scheduler
 * provider and a web service. get takes one value from each, in that order, and passes them to
 * newInstance. newInstance calls the view model's constructor with the same argument order. create
 * builds the factory from the three providers without calling its constructor directly.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class RosterShiftOffersViewModel_Factory implements Provider {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<WebService> webServiceProvider;

  public RosterShiftOffersViewModel_Factory(Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public RosterShiftOffersViewModel get() {
    // A new view model is built on every call to get and nothing is cached here, so two calls give
    // two distinct instances.
    return newInstance(dataManagerProvider.get(), baseSchedulerProvider.get(), webServiceProvider.get());
  }

  public static RosterShiftOffersViewModel_Factory create(
      Provider<DataManager> dataManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<WebService> webServiceProvider) {
    return new RosterShiftOffersViewModel_Factory(dataManagerProvider, baseSchedulerProvider, webServiceProvider);
  }

  public static RosterShiftOffersViewModel newInstance(DataManager dataManager,
      BaseSchedulerProvider baseSchedulerProvider, WebService webService) {
    return new RosterShiftOffersViewModel(dataManager, baseSchedulerProvider, webService);
  }
}
