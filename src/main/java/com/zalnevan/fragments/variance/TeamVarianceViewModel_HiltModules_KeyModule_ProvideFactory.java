/*
 * Exposes the TeamVarianceViewModel key string as a Provider, backed by one shared instance with
 * no fields.
 */
package com.zalnevan.fragments.variance;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TeamVarianceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeamVarianceViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TeamVarianceViewModel_HiltModules.KeyModule.provide();
    // Throws if KeyModule.provide() ever returned null, so a null key never passes onward.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder delays creating INSTANCE until create() first touches it.
   */
  public static final class InstanceHolder {
    private static final TeamVarianceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamVarianceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
