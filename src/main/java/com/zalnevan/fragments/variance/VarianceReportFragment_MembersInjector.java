/*
 * Sets the dataManager field of a VarianceReportFragment from a DataManager provider;
 * injectMembers fetches the value and injectDataManager does the assignment.
 */
package com.zalnevan.fragments.variance;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;

public final class VarianceReportFragment_MembersInjector implements dagger.MembersInjector<VarianceReportFragment> {
  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public VarianceReportFragment_MembersInjector(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector<VarianceReportFragment> create(
      javax.inject.Provider<DataManager> dataManagerProvider) {
    return new VarianceReportFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(VarianceReportFragment instance) {
    // The provider is asked on each injection, so every fragment instance receives whatever
    // DataManager the provider returns at that moment.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(VarianceReportFragment instance,
      DataManager dataManager) {
    // Writes the field directly, so dataManager must stay reachable from this package.
    instance.dataManager = dataManager;
  }
}
