/*
 * Builds BankAccountViewModel instances from providers for the scheduler provider, repository,
 * preferences and data manager, and serves as the Provider used when that view model is injected.
 */
package com.ixtetia.bankaccount;

import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;

public final class BankAccountViewModel_Factory implements Provider<BankAccountViewModel> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<BankAccountRepository> repositoryProvider;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<DataManager> dataManagerProvider;

  public BankAccountViewModel_Factory(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<BankAccountRepository> repositoryProvider, Provider<IPreference> preferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountViewModel get() {
    return newInstance(baseSchedulerProvider.get(), repositoryProvider.get(), preferencesProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountViewModel_Factory create(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<BankAccountRepository> repositoryProvider, Provider<IPreference> preferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BankAccountViewModel_Factory(baseSchedulerProvider, repositoryProvider, preferencesProvider, dataManagerProvider);
  }

  /**
   * The argument order must match the BankAccountViewModel constructor, because the values are
   * passed straight through without any conversion or null check.
   */
  public static BankAccountViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      BankAccountRepository repository, IPreference preferences, DataManager dataManager) {
    return new BankAccountViewModel(baseSchedulerProvider, repository, preferences, dataManager);
  }
}
