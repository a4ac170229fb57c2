/*
 * Builds ServiceMonitor objects for dependency injection from three providers, one each for the
 * Context, the LocationService and the BeaconService. get reads all three and passes them to
 * newInstance, which calls the ServiceMonitor constructor, and create wraps the providers in a new
 * factory without calling any of them.
 */
package com.ixtetia.services;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceMonitor_Factory implements Provider<ServiceMonitor> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<BeaconService> beaconServiceProvider;

  public ServiceMonitor_Factory(Provider<Context> contextProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<BeaconService> beaconServiceProvider) {
    this.contextProvider = contextProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.beaconServiceProvider = beaconServiceProvider;
  }

  @Override
  public ServiceMonitor get() {
    // The providers are read in argument order, context first and beacon service last, and each
    // get call builds a new ServiceMonitor from whatever values they return at that moment.
    return newInstance(contextProvider.get(), locationServiceProvider.get(), beaconServiceProvider.get());
  }

  public static ServiceMonitor_Factory create(Provider<Context> contextProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<BeaconService> beaconServiceProvider) {
    return new ServiceMonitor_Factory(contextProvider, locationServiceProvider, beaconServiceProvider);
  }

  public static ServiceMonitor newInstance(Context context, LocationService locationService,
      BeaconService beaconService) {
    return new ServiceMonitor(context, locationService, beaconService);
  }
}
