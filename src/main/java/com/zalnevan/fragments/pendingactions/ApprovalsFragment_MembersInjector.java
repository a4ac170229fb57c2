package com.zalnevan.fragments.pendingactions;

import com.ixtetia.datacache.DataManager;

import hb.a_2;

/**
 * Sets only dataManager. The provider is read on each injectMembers call, so injecting again may
 * swap the DataManager.
 */
public final class ApprovalsFragment_MembersInjector implements a_2<ApprovalsFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  public ApprovalsFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static a_2<ApprovalsFragment> create(
      qc.a_2<DataManager> dataManagerProvider) {
    return new ApprovalsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ApprovalsFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ApprovalsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
