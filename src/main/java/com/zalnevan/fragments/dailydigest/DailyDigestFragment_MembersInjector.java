/*
 * Sets a DailyDigestFragment's dataManager field from a provider. injectMembers fetches a value on
 * every call and writes it through the static injectDataManager, which callers may also use
 * directly.
 */
package com.zalnevan.fragments.dailydigest;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;

public final class DailyDigestFragment_MembersInjector implements MembersInjector<DailyDigestFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public DailyDigestFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DailyDigestFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new DailyDigestFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DailyDigestFragment instance) {
    // A throwing provider leaves the field as it was.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(DailyDigestFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
