/*
 * Builds ComplianceRepository objects for Dagger from providers of WebService, EventLogger and
 * DataManager. create stores the three providers. get resolves each one per call, in that order,
 * and newInstance passes the results to the repository constructor.
 */
package com.zalnevan.fragments.compliance;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.networking.WebService;

import javax.inject.Provider;

public final class ComplianceRepository_Factory implements Provider<ComplianceRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public ComplianceRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ComplianceRepository get() {
    // Nothing is cached here, so each get call constructs a new repository and calls get once on
    // each provider.
    return newInstance(webServiceProvider.get(), eventLoggerProvider.get(), dataManagerProvider.get());
  }

  public static ComplianceRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataManager> dataManagerProvider) {
    return new ComplianceRepository_Factory(webServiceProvider, eventLoggerProvider, dataManagerProvider);
  }

  /**
   * Argument order matches the ComplianceRepository constructor, so change both together if the
   * constructor changes.
   */
  public static ComplianceRepository newInstance(WebService webService, EventLogger eventLogger,
      DataManager dataManager) {
    return new ComplianceRepository(webService, eventLogger, dataManager);
  }
}
