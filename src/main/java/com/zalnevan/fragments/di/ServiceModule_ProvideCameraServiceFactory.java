/*
 * Supplies the CameraService from ServiceModule. Each get() calls the static provideCameraService
 * with the stored module. That method returns the module's service, or throws a
 * NullPointerException through Preconditions.checkNotNullFromProvides when the module gives null.
 */
package com.zalnevan.fragments.di;

import com.ixtetia.camera.CameraService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideCameraServiceFactory implements Provider {
  private final ServiceModule module;

  public ServiceModule_ProvideCameraServiceFactory(ServiceModule module) {
    this.module = module;
  }

  public static ServiceModule_ProvideCameraServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideCameraServiceFactory(module);
  }

  public static CameraService provideCameraService(ServiceModule instance) {
    CameraService service = instance.provideCameraService();
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }

  @Override
  public CameraService get() {
    return provideCameraService(module);
  }
}
