/*
 * Fills an AnnualStatementsFragment's injectable fields from Providers held since construction.
 * injectMembers asks each Provider for one value and assigns it straight to the matching field
 * through a static helper. Those helpers can also set a single field on their own, without an
 * injector. Fields are written by direct assignment, so they cannot be private to the fragment.
 */
package com.zalnevan.fragments.annualstatements;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.zalnevan.fragments.di.IBuildConfig;

public final class AnnualStatementsFragment_MembersInjector implements MembersInjector<AnnualStatementsFragment> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  /**
   * Only stores the Providers; no dependency is resolved until injectMembers runs.
   */
  public AnnualStatementsFragment_MembersInjector(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Same result as calling the constructor with these four Providers.
   */
  public static MembersInjector<AnnualStatementsFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider, Provider<WebService> webServiceProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    return new AnnualStatementsFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider, webServiceProvider, buildConfigProvider);}

  @Override
  public void injectMembers(AnnualStatementsFragment instance) {
    // Values are fetched at injection time, so injecting the same fragment twice asks every
    // Provider again and overwrites the fields.
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  /**
   * No null check: whatever the Provider returned, null included, is stored.
   */
  public static void injectBaseSchedulerProvider(AnnualStatementsFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(AnnualStatementsFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectWebService(AnnualStatementsFragment instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectBuildConfig(AnnualStatementsFragment instance, IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }
}
