/*
 * Fills a DailyDashboardFragment's prefs and dataManager fields from two providers passed to
 * create or the constructor. injectMembers asks each provider for a value every time it runs. The
 * static inject methods let a caller set one field directly without going through the providers.
 */
package com.zalnevan.fragments.dailydashboard;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DailyDashboardFragment_MembersInjector implements MembersInjector<DailyDashboardFragment> {
  private final Provider<IPreference> prefsProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DailyDashboardFragment_MembersInjector(Provider<IPreference> prefsProvider,
      Provider<DataManager> dataManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DailyDashboardFragment> create(Provider<IPreference> prefsProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DailyDashboardFragment_MembersInjector(prefsProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(DailyDashboardFragment instance) {
    // Prefs is written before dataManager, so if prefsProvider.get throws, dataManager is left
    // unset.
    injectPrefs(instance, prefsProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectPrefs(DailyDashboardFragment instance, IPreference prefs) {
    instance.prefs = prefs;
  }

  public static void injectDataManager(DailyDashboardFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
