/*
 * Fills the injectable members of a BankAccountFragment after the fragment is created, taking the
 * DataManager from a provider.
 */
package com.ixtetia.bankaccount;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;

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

  /**
   * Writes the field directly, so BankAccountFragment.dataManager must be visible from this
   * package.
   */
  public static void injectDataManager(BankAccountFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
