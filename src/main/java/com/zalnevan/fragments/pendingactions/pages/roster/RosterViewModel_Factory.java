package com.zalnevan.fragments.pendingactions.pages.roster;

import com.ixtetia.datacache.DataManager;

import qc.a_2;

/**
 * Builds a RosterViewModel from one data manager provider, asking the provider again each time get
 * is called.
 */
public final class RosterViewModel_Factory implements a_2 {
  private final a_2<DataManager> dataManagerProvider;

  public RosterViewModel_Factory(a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public RosterViewModel get() {
    return newInstance(dataManagerProvider.get());
  }

  public static RosterViewModel_Factory create(a_2<DataManager> dataManagerProvider) {
    return new RosterViewModel_Factory(dataManagerProvider);
  }

  /**
   * Always creates a new view model, so callers already holding a DataManager can skip the
   * provider.
   */
  public static RosterViewModel newInstance(DataManager dataManager) {
    return new RosterViewModel(dataManager);
  }
}
