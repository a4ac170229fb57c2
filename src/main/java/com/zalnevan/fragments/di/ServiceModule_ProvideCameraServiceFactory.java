package com.zalnevan.fragments.di;

import com.ixtetia.camera.CameraService;

import qc.a_2;

import rg.e_2;

/**
 * This factory holds only the module. Every get() has the module supply a CameraService, and
 * nothing is cached here.
 */
public final class ServiceModule_ProvideCameraServiceFactory implements a_2 {
  private final ServiceModule module;

  public ServiceModule_ProvideCameraServiceFactory(ServiceModule module) {
    this.module = module;
  }

  public static ServiceModule_ProvideCameraServiceFactory create(ServiceModule module) {
    return new ServiceModule_ProvideCameraServiceFactory(module);
  }

  public static CameraService provideCameraService(ServiceModule instance) {
    CameraService service = instance.provideCameraService();
    e_2.y(service);
    return service;
  }

  @Override
  public CameraService get() {
    return provideCameraService(module);
  }
}
