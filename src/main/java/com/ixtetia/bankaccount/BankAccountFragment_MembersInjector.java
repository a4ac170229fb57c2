package com.ixtetia.bankaccount;

import com.ixtetia.datacache.DataManager;

public final class BankAccountFragment_MembersInjector implements hb.a_2<BankAccountFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  public BankAccountFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static hb.a_2<BankAccountFragment> create(qc.a_2<DataManager> dataManagerProvider) {
    return new BankAccountFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(BankAccountFragment instance) {
    // Takes a value from the provider on every injection; any reuse across instances depends on
    // the provider.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private.
   */
  public static void injectDataManager(BankAccountFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
