package com.zalnevan.fragments.annualstatements;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;
import com.zalnevan.fragments.di.IBuildConfig;

/**
 * Writes straight into AnnualStatementsFragment fields, so those fields must stay non-private and
 * visible to this package.
 */
public final class AnnualStatementsFragment_MembersInjector implements hb.a_2<AnnualStatementsFragment> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<WebService> webServiceProvider;

  private final qc.a_2<IBuildConfig> buildConfigProvider;

  public AnnualStatementsFragment_MembersInjector(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<DataManager> dataManagerProvider, qc.a_2<WebService> webServiceProvider,
      qc.a_2<IBuildConfig> buildConfigProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  /**
   * Same result as calling the constructor; the argument order matches the constructor's.
   */
  public static hb.a_2<AnnualStatementsFragment> create(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<DataManager> dataManagerProvider, qc.a_2<WebService> webServiceProvider,
      qc.a_2<IBuildConfig> buildConfigProvider) {
    return new AnnualStatementsFragment_MembersInjector(baseSchedulerProvider, dataManagerProvider, webServiceProvider, buildConfigProvider);}

  @Override
  public void injectMembers(AnnualStatementsFragment instance) {
    // get() is called on each provider once per injection, in this order. A provider that creates
    // new objects gives every fragment its own copy.
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  /**
   * The static setters let a single field be assigned with a ready value, bypassing the providers.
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
