/*
 * Dagger provider for BankAccountDetailViewModel. get() takes one IPreference and one
 * BaseSchedulerProvider from the stored providers and passes them in that order to the constructor
 * through newInstance. Nothing is cached, so every get() builds a new view model.
 */
package com.ixtetia.bankaccountdetail;

import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class BankAccountDetailViewModel_Factory implements Provider<BankAccountDetailViewModel> {
  private final Provider<IPreference> preferencesProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public BankAccountDetailViewModel_Factory(Provider<IPreference> preferencesProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public BankAccountDetailViewModel get() {
    // Both providers are queried again on each call. Whether their values are shared depends on
    // how those providers are scoped.
    return newInstance(preferencesProvider.get(), baseSchedulerProvider.get());
  }

  public static BankAccountDetailViewModel_Factory create(Provider<IPreference> preferencesProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new BankAccountDetailViewModel_Factory(preferencesProvider, baseSchedulerProvider);
  }

  public static BankAccountDetailViewModel newInstance(IPreference preferences,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new BankAccountDetailViewModel(preferences, baseSchedulerProvider);
  }
}
