package com.ixtetia.bankaccount;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;

public final class BankAccountViewModel_Factory implements qc.a_2<BankAccountViewModel> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final qc.a_2<BankAccountRepository> repositoryProvider;

  private final qc.a_2<IPreference> preferencesProvider;

  private final qc.a_2<DataManager> dataManagerProvider;

  public BankAccountViewModel_Factory(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<BankAccountRepository> repositoryProvider, qc.a_2<IPreference> preferencesProvider,
      qc.a_2<DataManager> dataManagerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountViewModel get() {
    // Builds a new view model on each call, taking each dependency from its provider at that
    // moment.
    return newInstance(baseSchedulerProvider.get(), repositoryProvider.get(), preferencesProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountViewModel_Factory create(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<BankAccountRepository> repositoryProvider, qc.a_2<IPreference> preferencesProvider,
      qc.a_2<DataManager> dataManagerProvider) {
    return new BankAccountViewModel_Factory(baseSchedulerProvider, repositoryProvider, preferencesProvider, dataManagerProvider);
  }

  /**
   * Argument order matches the view model constructor: scheduler provider, repository,
   * preferences, data manager. Swapping two of the same type would compile but inject wrongly.
   */
  public static BankAccountViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      BankAccountRepository repository, IPreference preferences, DataManager dataManager) {
    return new BankAccountViewModel(baseSchedulerProvider, repository, preferences, dataManager);
  }
}
