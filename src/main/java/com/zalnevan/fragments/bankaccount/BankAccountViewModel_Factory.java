package com.zalnevan.fragments.bankaccount;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

public final class BankAccountViewModel_Factory implements a_2<BankAccountViewModel> {
  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final a_2<BankAccountRepository> repositoryProvider;

  private final a_2<IPreference> preferencesProvider;

  private final a_2<DataManager> dataManagerProvider;

  public BankAccountViewModel_Factory(a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<BankAccountRepository> repositoryProvider, a_2<IPreference> preferencesProvider,
      a_2<DataManager> dataManagerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BankAccountViewModel get() {
    // Every call reads all four providers in constructor order and builds a new view model.
    // Nothing here keeps the instance.
    return newInstance(baseSchedulerProvider.get(), repositoryProvider.get(), preferencesProvider.get(), dataManagerProvider.get());
  }

  public static BankAccountViewModel_Factory create(a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<BankAccountRepository> repositoryProvider, a_2<IPreference> preferencesProvider,
      a_2<DataManager> dataManagerProvider) {
    return new BankAccountViewModel_Factory(baseSchedulerProvider, repositoryProvider, preferencesProvider, dataManagerProvider);
  }

  /**
   * This must keep the constructor's parameter order. The four types all differ, so a mismatch
   * fails to compile instead of swapping values.
   */
  public static BankAccountViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      BankAccountRepository repository, IPreference preferences, DataManager dataManager) {
    return new BankAccountViewModel(baseSchedulerProvider, repository, preferences, dataManager);
  }
}
