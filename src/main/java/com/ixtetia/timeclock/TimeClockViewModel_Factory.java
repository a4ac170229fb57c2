package com.ixtetia.timeclock;

import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.datacache.SyncService;
import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

/**
 * Holds six providers. Every get() reads each one once and builds a new TimeClockViewModel.
 */
public final class TimeClockViewModel_Factory implements a_2 {
  private final a_2<BaseSchedulerProvider> schedulerProvider;

  private final a_2<TimeClockRepository> timeClockRepositoryProvider;

  private final a_2<DataManager> dataManagerProvider;

  private final a_2<SyncService> syncServiceProvider;

  private final a_2<IPreference> preferencesProvider;

  private final a_2<ConnectivityService> connectivityServiceProvider;

  /**
   * Only stores the providers. Nothing is built until get().
   */
  public TimeClockViewModel_Factory(a_2<BaseSchedulerProvider> schedulerProvider,
      a_2<TimeClockRepository> timeClockRepositoryProvider,
      a_2<DataManager> dataManagerProvider, a_2<SyncService> syncServiceProvider,
      a_2<IPreference> preferencesProvider,
      a_2<ConnectivityService> connectivityServiceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.timeClockRepositoryProvider = timeClockRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  @Override
  public TimeClockViewModel get() {
    // Providers are read in constructor order: scheduler, repository, data manager, sync,
    // preferences, then connectivity.
    return newInstance(schedulerProvider.get(), timeClockRepositoryProvider.get(), dataManagerProvider.get(), syncServiceProvider.get(), preferencesProvider.get(), connectivityServiceProvider.get());
  }

  public static TimeClockViewModel_Factory create(a_2<BaseSchedulerProvider> schedulerProvider,
      a_2<TimeClockRepository> timeClockRepositoryProvider,
      a_2<DataManager> dataManagerProvider, a_2<SyncService> syncServiceProvider,
      a_2<IPreference> preferencesProvider,
      a_2<ConnectivityService> connectivityServiceProvider) {
    return new TimeClockViewModel_Factory(schedulerProvider, timeClockRepositoryProvider, dataManagerProvider, syncServiceProvider, preferencesProvider, connectivityServiceProvider);
  }

  public static TimeClockViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      TimeClockRepository timeClockRepository, DataManager dataManager, SyncService syncService,
      IPreference preferences, ConnectivityService connectivityService) {
    // Arguments are positional, so this order must match the TimeClockViewModel constructor.
    return new TimeClockViewModel(schedulerProvider, timeClockRepository, dataManager, syncService, preferences, connectivityService);
  }
}
