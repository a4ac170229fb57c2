/*
 * Builds TimeClockRepository for Dagger from nine providers. The constructor and create() only
 * store the providers. get() resolves all of them and hands the results to newInstance, which
 * calls the repository constructor directly.
 */
package com.ixtetia.timeclock;

import com.ixtetia.camera.CameraService;
import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.database.DatabaseService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.networking.WebService;
import com.ixtetia.services.BeaconService;
import com.ixtetia.services.LocationService;
import com.ixtetia.services.ServiceMonitor;

import javax.inject.Provider;

public final class TimeClockRepository_Factory implements Provider<TimeClockRepository> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<CameraService> cameraServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<BeaconService> beaconServiceProvider;

  private final Provider<ServiceMonitor> serviceMonitorProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<DatabaseService> databaseServiceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Providers are stored, not resolved, so building the factory never touches any service.
   */
  public TimeClockRepository_Factory(Provider<WebService> webServiceProvider,
      Provider<CameraService> cameraServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<BeaconService> beaconServiceProvider,
      Provider<ServiceMonitor> serviceMonitorProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataManager> dataManagerProvider) {
    this.webServiceProvider = webServiceProvider;
    this.cameraServiceProvider = cameraServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.beaconServiceProvider = beaconServiceProvider;
    this.serviceMonitorProvider = serviceMonitorProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.databaseServiceProvider = databaseServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TimeClockRepository get() {
    // Every call resolves all nine providers in constructor order and constructs a fresh
    // repository. The factory caches nothing, so any reuse depends on how the component holds this
    // factory. An exception from any provider ends the call before the constructor runs.
    return newInstance(webServiceProvider.get(), cameraServiceProvider.get(), locationServiceProvider.get(), beaconServiceProvider.get(), serviceMonitorProvider.get(), connectivityServiceProvider.get(), databaseServiceProvider.get(), eventLoggerProvider.get(), dataManagerProvider.get());
  }

  /**
   * Equivalent to the constructor. No provider is resolved here.
   */
  public static TimeClockRepository_Factory create(Provider<WebService> webServiceProvider,
      Provider<CameraService> cameraServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<BeaconService> beaconServiceProvider,
      Provider<ServiceMonitor> serviceMonitorProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DatabaseService> databaseServiceProvider,
      Provider<EventLogger> eventLoggerProvider, Provider<DataManager> dataManagerProvider) {
    return new TimeClockRepository_Factory(webServiceProvider, cameraServiceProvider, locationServiceProvider, beaconServiceProvider, serviceMonitorProvider, connectivityServiceProvider, databaseServiceProvider, eventLoggerProvider, dataManagerProvider);
  }

  /**
   * Bypasses the providers, so a caller holding ready instances can build a repository directly.
   * The ServiceMonitor arrives as serviceManager and keeps its fifth position in the constructor
   * call.
   */
  public static TimeClockRepository newInstance(WebService webService,
      CameraService cameraService, LocationService locationService, BeaconService beaconService,
      ServiceMonitor serviceManager, ConnectivityService connectivityService,
      DatabaseService databaseService, EventLogger logger, DataManager dataManager) {
    return new TimeClockRepository(webService, cameraService, locationService, beaconService, serviceManager, connectivityService, databaseService, logger, dataManager);
  }
}
