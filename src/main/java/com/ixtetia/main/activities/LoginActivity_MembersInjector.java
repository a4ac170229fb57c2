/*
 * Fills the four injected fields of a LoginActivity from providers held since construction.
 * injectMembers calls get() on each provider and stores the result through the matching static
 * setter, in a fixed order: foreground state, scheduler, data manager, then connectivity service.
 * The setters can also be called alone to set a single field.
 */
package com.ixtetia.main.activities;

import com.ixtetia.connectivity.ConnectivityService;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.models.BaseSchedulerProvider;
import com.ixtetia.models.ForegroundStateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ForegroundStateProvider> foregroundStateProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  public LoginActivity_MembersInjector(Provider<ForegroundStateProvider> foregroundStateProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    this.foregroundStateProvider = foregroundStateProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
  }

  /**
   * Static factory that just calls the constructor with the providers in the same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<ForegroundStateProvider> foregroundStateProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<ConnectivityService> connectivityServiceProvider) {
    return new LoginActivity_MembersInjector(foregroundStateProvider, baseSchedulerProvider, dataManagerProvider, connectivityServiceProvider);
  }

  public static void injectForegroundStateProvider(LoginActivity instance,
      ForegroundStateProvider foregroundStateProvider) {
    // Writes the field directly, so LoginActivity must keep this field visible from this package
    // rather than private.
    instance.foregroundStateProvider = foregroundStateProvider;
  }

  public static void injectBaseSchedulerProvider(LoginActivity instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(LoginActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectConnectivityService(LoginActivity instance,
      ConnectivityService connectivityService) {
    instance.connectivityService = connectivityService;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() may return a new or a shared object depending on the binding; if one throws, the
    // fields set above stay set and those below are left untouched.
    injectForegroundStateProvider(instance, foregroundStateProvider.get());
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectConnectivityService(instance, connectivityServiceProvider.get());
  }
}
