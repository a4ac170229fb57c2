/*
 * Fills the dataManager field of a BankAccountFragment from a Provider of DataManager. create only
 * wraps the provider. injectMembers asks the provider for a value on every call and hands it to
 * the static injectDataManager. That method writes the field directly, so the field must be
 * visible within this package.
 */
package com.zalnevan.fragments.bankaccount;

import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

public final class BankAccountFragment_MembersInjector implements MembersInjector<BankAccountFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public BankAccountFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BankAccountFragment> create(Provider<DataManager> dataManagerProvider) {
    return new BankAccountFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BankAccountFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(BankAccountFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
