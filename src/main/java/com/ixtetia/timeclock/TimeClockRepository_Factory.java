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

import qc.a_2;

/**
 * Builds a new TimeClockRepository on every get(). Nothing here caches the result.
 */
public final class TimeClockRepository_Factory implements a_2 {
  private final a_2<WebService> webServiceProvider;

  private final a_2<CameraService> cameraServiceProvider;

  private final a_2<LocationService> locationServiceProvider;

  private final a_2<BeaconService> beaconServiceProvider;

  private final a_2<ServiceMonitor> serviceMonitorProvider;

  private final a_2<ConnectivityService> connectivityServiceProvider;

  private final a_2<DatabaseService> databaseServiceProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  private final a_2<DataManager> dataManagerProvider;

  /**
   * Only stores the providers, so no dependency is built until get().
   */
  public TimeClockRepository_Factory(a_2<WebService> webServiceProvider,
      a_2<CameraService> cameraServiceProvider,
      a_2<LocationService> locationServiceProvider,
      a_2<BeaconService> beaconServiceProvider,
      a_2<ServiceMonitor> serviceMonitorProvider,
      a_2<ConnectivityService> connectivityServiceProvider,
      a_2<DatabaseService> databaseServiceProvider,
      a_2<EventLogger> eventLoggerProvider, a_2<DataManager> dataManagerProvider) {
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
    // Each provider is read once per call, in constructor order.
    return newInstance(webServiceProvider.get(), cameraServiceProvider.get(), locationServiceProvider.get(), beaconServiceProvider.get(), serviceMonitorProvider.get(), connectivityServiceProvider.get(), databaseServiceProvider.get(), eventLoggerProvider.get(), dataManagerProvider.get());
  }

  /**
   * Unlike the no-argument factories, every call here returns a new factory.
   */
  public static TimeClockRepository_Factory create(a_2<WebService> webServiceProvider,
      a_2<CameraService> cameraServiceProvider,
      a_2<LocationService> locationServiceProvider,
      a_2<BeaconService> beaconServiceProvider,
      a_2<ServiceMonitor> serviceMonitorProvider,
      a_2<ConnectivityService> connectivityServiceProvider,
      a_2<DatabaseService> databaseServiceProvider,
      a_2<EventLogger> eventLoggerProvider, a_2<DataManager> dataManagerProvider) {
    return new TimeClockRepository_Factory(webServiceProvider, cameraServiceProvider, locationServiceProvider, beaconServiceProvider, serviceMonitorProvider, connectivityServiceProvider, databaseServiceProvider, eventLoggerProvider, dataManagerProvider);
  }

  /**
   * Arguments pass to the constructor by position, and the ServiceMonitor arrives under the name
   * serviceManager.
   */
  public static TimeClockRepository newInstance(WebService webService,
      CameraService cameraService, LocationService locationService, BeaconService beaconService,
      ServiceMonitor serviceManager, ConnectivityService connectivityService,
      DatabaseService databaseService, EventLogger logger, DataManager dataManager) {
    return new TimeClockRepository(webService, cameraService, locationService, beaconService, serviceManager, connectivityService, databaseService, logger, dataManager);
  }
}
