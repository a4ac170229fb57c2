/*
 * A Dagger Provider that builds TimesheetDetailsViewModel from five dependency providers. get()
 * resolves the scheduler provider, repository, data manager, event logger and web service at call
 * time. It then hands them to newInstance in constructor order. create only bundles the providers;
 * no dependency is obtained until get() runs.
 */
package com.ixtetia.timesheetdetails;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class TimesheetDetailsViewModel_Factory implements Provider<TimesheetDetailsViewModel> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<TimesheetDetailsRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<WebService> webServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public TimesheetDetailsViewModel_Factory(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<TimesheetDetailsRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<WebService> webServiceProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public TimesheetDetailsViewModel get() {
    // Every call resolves all five providers again, so whether dependencies are shared between
    // view models depends on each provider's own scope.
    return newInstance(baseSchedulerProvider.get(), repositoryProvider.get(), dataManagerProvider.get(), eventLoggerProvider.get(), webServiceProvider.get());
  }

  public static TimesheetDetailsViewModel_Factory create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<TimesheetDetailsRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<WebService> webServiceProvider) {
    return new TimesheetDetailsViewModel_Factory(baseSchedulerProvider, repositoryProvider, dataManagerProvider, eventLoggerProvider, webServiceProvider);
  }

  public static TimesheetDetailsViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      TimesheetDetailsRepository repository, DataManager dataManager, EventLogger eventLogger,
      WebService webService) {
    // The single call site of the constructor; get() uses it, and it can also build a view model
    // directly from ready values.
    return new TimesheetDetailsViewModel(baseSchedulerProvider, repository, dataManager, eventLogger, webService);
  }
}
