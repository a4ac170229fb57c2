package com.zalnevan.fragments.workrestrictions;

import com.ixtetia.datacache.DataManager;

import injection.MemberInjector;
import provider.ValueProvider;

public final class WorkRestrictionsFragment_MembersInjector implements MemberInjector<WorkRestrictionsFragment> {
  private final ValueProvider<DataManager> dataManagerProvider;

  public WorkRestrictionsFragment_MembersInjector(ValueProvider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MemberInjector<WorkRestrictionsFragment> create(ValueProvider<DataManager> dataManagerProvider) {
    return new WorkRestrictionsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(WorkRestrictionsFragment instance) {
    // Asks the provider on every injection, so injecting the same fragment twice overwrites its
    // DataManager.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(WorkRestrictionsFragment instance, DataManager dataManager) {
    // Writes the field directly, so dataManager must stay non-private and visible from this
    // package.
    instance.dataManager = dataManager;
  }
}
