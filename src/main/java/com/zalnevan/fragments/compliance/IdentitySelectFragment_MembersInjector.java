/*
 * Fills the dataManager field of an IdentitySelectFragment. injectMembers takes one value from the
 * DataManager provider on each call and passes it to the static injectDataManager. That method
 * assigns the field directly, so the field must stay visible within this package.
 */
package com.zalnevan.fragments.compliance;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentitySelectFragment_MembersInjector implements MembersInjector<IdentitySelectFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public IdentitySelectFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<IdentitySelectFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new IdentitySelectFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(IdentitySelectFragment instance) {
    // The provider is asked anew for each injected fragment. Whether fragments share a DataManager
    // depends on that provider.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The static form lets callers inject a DataManager that is already resolved, without going
   * through a provider.
   */
  public static void injectDataManager(IdentitySelectFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
