/*
 * Supplies the DailyDashboardViewModel key string as a Provider. get and the static provide both
 * call KeyModule.provide and reject a null result through Preconditions. create returns one shared
 * instance held in InstanceHolder, which is initialized on first access.
 */
package com.zalnevan.fragments.dailydashboard;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DailyDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DailyDashboardViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final DailyDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyDashboardViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
