/*
 * Builds TimeClockViewModel from six providers: schedulers, the time-clock repository, data
 * manager, sync service, preferences and connectivity. Construction only stores the providers.
 * get() resolves them and passes the results to newInstance, which calls the view model's
 * constructor.
 */
package com.ixtetia.timeclock;

import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.datacache.SyncService;
import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class TimeClockViewModel_Factory implements Provider<TimeClockViewModel> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<TimeClockRepository> timeClockRepositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SyncService> syncServiceProvider;

  private final Provider<IPreference> preferencesProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public TimeClockViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<TimeClockRepository> timeClockRepositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<SyncService> syncServiceProvider,
      Provider<IPreference> preferencesProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.schedulerProvider = schedulerProvider;
    this.timeClockRepositoryProvider = timeClockRepositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  @Override
  public TimeClockViewModel get() {
    // Each call resolves all six providers in constructor order and returns a new view model. An
    // exception from any provider propagates before the constructor runs, and no partial view
    // model is produced.
    return newInstance(schedulerProvider.get(), timeClockRepositoryProvider.get(), dataManagerProvider.get(), syncServiceProvider.get(), preferencesProvider.get(), connectivityServiceProvider.get());
  }

  public static TimeClockViewModel_Factory create(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<TimeClockRepository> timeClockRepositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<SyncService> syncServiceProvider,
      Provider<IPreference> preferencesProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    // Equivalent to the constructor. No provider is resolved at this point.
    return new TimeClockViewModel_Factory(schedulerProvider, timeClockRepositoryProvider, dataManagerProvider, syncServiceProvider, preferencesProvider, connectivityServiceProvider);
  }

  public static TimeClockViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      TimeClockRepository timeClockRepository, DataManager dataManager, SyncService syncService,
      IPreference preferences, ConnectivityService connectivityService) {
    // Argument order follows TimeClockViewModel's constructor. Callers holding ready instances can
    // build the view model here without any providers.
    return new TimeClockViewModel(schedulerProvider, timeClockRepository, dataManager, syncService, preferences, connectivityService);
  }
}
