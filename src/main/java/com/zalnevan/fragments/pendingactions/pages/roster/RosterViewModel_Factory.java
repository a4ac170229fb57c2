/*
 * Builds RosterViewModel instances from a DataManager provider. get pulls one DataManager and
 * passes it to newInstance, which calls the constructor. create and newInstance let callers skip
 * building the factory or supplying a provider.
 */
package com.zalnevan.fragments.pendingactions.pages.roster;

import com.ixtetia.datacache.DataManager;

import javax.inject.Provider;

public final class RosterViewModel_Factory implements Provider {
  private final Provider<DataManager> dataManagerProvider;

  public RosterViewModel_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RosterViewModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static RosterViewModel_Factory create(Provider<DataManager> dataManagerProvider) {
    return new RosterViewModel_Factory(dataManagerProvider);
  }

  public static RosterViewModel newInstance(DataManager dataManager) {
    return new RosterViewModel(dataManager);
  }
}
