/*
 * Fills the dataManager field of a WorkRestrictionsFragment from a DataManager provider.
 * injectMembers draws one value from the provider per call and passes it to the static
 * injectDataManager, which writes the field directly. That field must therefore be reachable from
 * this package. A second call replaces the earlier value.
 */
package com.zalnevan.fragments.workrestrictions;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkRestrictionsFragment_MembersInjector implements MembersInjector<WorkRestrictionsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public WorkRestrictionsFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<WorkRestrictionsFragment> create(Provider<DataManager> dataManagerProvider) {
    return new WorkRestrictionsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(WorkRestrictionsFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(WorkRestrictionsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
