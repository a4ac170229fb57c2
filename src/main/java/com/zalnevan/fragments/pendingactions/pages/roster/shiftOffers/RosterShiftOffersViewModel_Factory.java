package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import qc.a_2;

/**
 * Builds a RosterShiftOffersViewModel from providers for the data manager, scheduler provider and
 * web service.
 */
public final class RosterShiftOffersViewModel_Factory implements a_2 {
  private final a_2<DataManager> dataManagerProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final a_2<WebService> webServiceProvider;

  public RosterShiftOffersViewModel_Factory(a_2<DataManager> dataManagerProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<WebService> webServiceProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  /**
   * Asks all three providers in argument order, so every call returns a new view model.
   */
  @Override
  public RosterShiftOffersViewModel get() {
    return newInstance(dataManagerProvider.get(), baseSchedulerProvider.get(), webServiceProvider.get());
  }

  public static RosterShiftOffersViewModel_Factory create(
      a_2<DataManager> dataManagerProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<WebService> webServiceProvider) {
    return new RosterShiftOffersViewModel_Factory(dataManagerProvider, baseSchedulerProvider, webServiceProvider);
  }

  /**
   * Arguments follow the view model constructor order: data manager, scheduler provider, web
   * service.
   */
  public static RosterShiftOffersViewModel newInstance(DataManager dataManager,
      BaseSchedulerProvider baseSchedulerProvider, WebService webService) {
    return new RosterShiftOffersViewModel(dataManager, baseSchedulerProvider, webService);
  }
}
