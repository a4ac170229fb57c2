/*
 * Wraps KeyModule.provide as a Provider<String>, with one shared instance returned by create.
 * provide calls the module method and passes the result through
 * Preconditions.checkNotNullFromProvides, which fails on null instead of passing it on. For the
 * shown module, the value is always the view model's class name string.
 */
package com.ixtetia.splashscreen;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SplashScreenViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
