/*
 * Builds BankAccountViewModel instances from four providers: a scheduler provider, the repository,
 * preferences and the data manager. create only stores them. Each get resolves all four and passes
 * them to newInstance, which calls the constructor with whatever each provider returns at that
 * moment.
 */
package com.zalnevan.fragments.bankaccount;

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
    // Arguments are fetched left to right in constructor order. A provider that throws stops
    // construction before any later provider is asked.
    return newInstance(baseSchedulerProvider.get(), repositoryProvider.get(), preferencesProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountViewModel_Factory create(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<BankAccountRepository> repositoryProvider, Provider<IPreference> preferencesProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BankAccountViewModel_Factory(baseSchedulerProvider, repositoryProvider, preferencesProvider, dataManagerProvider);
  }

  /**
   * Builds the view model directly from dependencies already in hand, with no providers involved.
   */
  public static BankAccountViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      BankAccountRepository repository, IPreference preferences, DataManager dataManager) {
    return new BankAccountViewModel(baseSchedulerProvider, repository, preferences, dataManager);
  }
}
