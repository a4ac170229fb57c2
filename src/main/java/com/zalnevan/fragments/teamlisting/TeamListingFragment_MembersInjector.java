/*
 * Supplies a TeamListingFragment with its scheduler provider, data manager and web service from
 * Dagger providers. injectMembers pulls one value from each provider and writes it straight into
 * the matching field through a static setter, which can also be called alone.
 */
package com.zalnevan.fragments.teamlisting;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamListingFragment_MembersInjector implements MembersInjector<TeamListingFragment> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  /**
   * Only stores the three providers; none is asked for a value until injectMembers runs, so
   * building this injector creates no dependencies.
   */
  public TeamListingFragment_MembersInjector(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<TeamListingFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider) {
    return new TeamListingFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider, webServiceProvider);
  }

  /**
   * Order is scheduler, data manager, then web service; if one provider's get() throws, the fields
   * after it stay unassigned while the earlier ones are already set.
   */
  @Override
  public void injectMembers(TeamListingFragment instance) {
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectBaseSchedulerProvider(TeamListingFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(TeamListingFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectWebService(TeamListingFragment instance, WebService webService) {
    instance.webService = webService;
  }
}
