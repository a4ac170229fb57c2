package com.ixtetia.quicklinks;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.quicklinks.helpers.QuickLinksHelper;

import qc.a_2;

/**
 * Creates a new ConfigureQuickLinksViewModel on every get(), fetching the five dependencies in
 * constructor order.
 */
public final class ConfigureQuickLinksViewModel_Factory implements a_2<ConfigureQuickLinksViewModel> {
  private final a_2<QuickLinksRepository> repositoryProvider;

  private final a_2<IPreference> preferencesProvider;

  private final a_2<DataManager> dataManagerProvider;

  private final a_2<QuickLinksHelper> quickLinksHelperProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public ConfigureQuickLinksViewModel_Factory(a_2<QuickLinksRepository> repositoryProvider,
      a_2<IPreference> preferencesProvider, a_2<DataManager> dataManagerProvider,
      a_2<QuickLinksHelper> quickLinksHelperProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.quickLinksHelperProvider = quickLinksHelperProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public ConfigureQuickLinksViewModel get() {
    // The dependencies are fetched at the moment get() is called, not when the factory is built.
    // Two calls therefore construct two separate ViewModels.
    return newInstance(repositoryProvider.get(), preferencesProvider.get(), dataManagerProvider.get(), quickLinksHelperProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Only wraps the five sources. Nothing is fetched until get() runs.
   */
  public static ConfigureQuickLinksViewModel_Factory create(
      a_2<QuickLinksRepository> repositoryProvider, a_2<IPreference> preferencesProvider,
      a_2<DataManager> dataManagerProvider, a_2<QuickLinksHelper> quickLinksHelperProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ConfigureQuickLinksViewModel_Factory(repositoryProvider, preferencesProvider, dataManagerProvider, quickLinksHelperProvider, baseSchedulerProvider);
  }

  /**
   * All five parameter types differ, so a reordered call fails to compile instead of passing the
   * wrong object.
   */
  public static ConfigureQuickLinksViewModel newInstance(QuickLinksRepository repository,
      IPreference preferences, DataManager dataManager, QuickLinksHelper quickLinksHelper,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new ConfigureQuickLinksViewModel(repository, preferences, dataManager, quickLinksHelper, baseSchedulerProvider);
  }
}
