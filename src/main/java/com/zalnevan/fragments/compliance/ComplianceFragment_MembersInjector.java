/*
 * Fills the dataManager field of a ComplianceFragment. injectMembers takes one value from the
 * DataManager provider on each call and passes it to the static injectDataManager. That method
 * writes the field directly, so the field must stay reachable from this package.
 */
package com.zalnevan.fragments.compliance;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComplianceFragment_MembersInjector implements MembersInjector<ComplianceFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public ComplianceFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ComplianceFragment> create(Provider<DataManager> dataManagerProvider) {
    return new ComplianceFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ComplianceFragment instance) {
    // The provider is asked on every injection, so two fragments get whatever instance or
    // instances that provider hands out.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * The static form lets a caller inject an already resolved DataManager without a provider.
   */
  public static void injectDataManager(ComplianceFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
