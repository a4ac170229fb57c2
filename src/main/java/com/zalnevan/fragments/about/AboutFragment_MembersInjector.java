package com.zalnevan.fragments.about;

import com.ixtetia.datacache.DataManager;

import hb.a_2;

public final class AboutFragment_MembersInjector implements a_2<AboutFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  public AboutFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static a_2<AboutFragment> create(qc.a_2<DataManager> dataManagerProvider) {
    return new AboutFragment_MembersInjector(dataManagerProvider);
  }

  /**
   * Calls dataManagerProvider.get() on every injection and keeps nothing from earlier calls.
   */
  @Override
  public void injectMembers(AboutFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * This is a direct field write, so dataManager must stay non-private in AboutFragment.
   */
  public static void injectDataManager(AboutFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
