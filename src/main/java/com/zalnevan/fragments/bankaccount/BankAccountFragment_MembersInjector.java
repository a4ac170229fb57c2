package com.zalnevan.fragments.bankaccount;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;
import qc.a_2;

public final class BankAccountFragment_MembersInjector implements MembersInjector<BankAccountFragment> {
  private final a_2<DataManager> dataManagerProvider;

  public BankAccountFragment_MembersInjector(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<BankAccountFragment> create(a_2<DataManager> dataManagerProvider) {
    return new BankAccountFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BankAccountFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * This writes the field directly, so dataManager must stay non-private, and it is null until
   * injectMembers runs.
   */
  public static void injectDataManager(BankAccountFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
