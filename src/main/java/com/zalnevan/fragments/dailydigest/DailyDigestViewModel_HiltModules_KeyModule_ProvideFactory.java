/*
 * Exposes the DailyDigestViewModel key as a Provider of String. get delegates to provide, which
 * calls KeyModule.provide and checks that the result is not null. create hands out the single
 * InstanceHolder instance, which is built once when that holder class is first loaded.
 */
package com.zalnevan.fragments.dailydigest;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DailyDigestViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DailyDigestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DailyDigestViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final DailyDigestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DailyDigestViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
