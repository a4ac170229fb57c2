/*
 * Builds ConfigureQuickLinksViewModel instances from five Providers, one per constructor argument.
 * get calls each Provider once, in the order repository, preferences, data manager, helper,
 * scheduler, and hands the results to newInstance. Each get therefore returns a new view model
 * holding whatever those Providers return at that moment. create is a static shortcut for building
 * the factory, and newInstance calls the constructor with values the caller already has.
 */
package com.ixtetia.quicklinks;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.quicklinks.helpers.QuickLinksHelper;

public final class ConfigureQuickLinksViewModel_Factory implements Provider<ConfigureQuickLinksViewModel> {
  private final Provider<QuickLinksRepository> repositoryProvider;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<QuickLinksHelper> quickLinksHelperProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public ConfigureQuickLinksViewModel_Factory(Provider<QuickLinksRepository> repositoryProvider,
      Provider<IPreference> preferencesProvider, Provider<DataManager> dataManagerProvider,
      Provider<QuickLinksHelper> quickLinksHelperProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.quickLinksHelperProvider = quickLinksHelperProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public ConfigureQuickLinksViewModel get() {
    // Providers are read only when get runs, not when the factory is built, so the binding behind
    // each Provider decides whether dependencies are shared between view models or created anew.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), dataManagerProvider.get(), quickLinksHelperProvider.get(), baseSchedulerProvider.get());
  }

  public static ConfigureQuickLinksViewModel_Factory create(
      Provider<QuickLinksRepository> repositoryProvider, Provider<IPreference> preferencesProvider,
      Provider<DataManager> dataManagerProvider, Provider<QuickLinksHelper> quickLinksHelperProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ConfigureQuickLinksViewModel_Factory(repositoryProvider, preferencesProvider, dataManagerProvider, quickLinksHelperProvider, baseSchedulerProvider);
  }

  /**
   * Argument order matches the view model's constructor; get relies on it when passing its five
   * values.
   */
  public static ConfigureQuickLinksViewModel newInstance(QuickLinksRepository repository,
      IPreference preferences, DataManager dataManager, QuickLinksHelper quickLinksHelper,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new ConfigureQuickLinksViewModel(repository, preferences, dataManager, quickLinksHelper, baseSchedulerProvider);
  }
}
