/*
 * Supplies SplashScreenViewModel instances through the javax.inject Provider interface. create
 * hands out one shared factory, held lazily by InstanceHolder, and each get builds a new view
 * model with no arguments.
 */
package com.ixtetia.splashscreen;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Provider<SplashScreenViewModel> {
  @Override
  public SplashScreenViewModel get() {
    return newInstance();
  }

  public static SplashScreenViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashScreenViewModel newInstance() {
    return new SplashScreenViewModel();
  }

  public static final class InstanceHolder {
    private static final SplashScreenViewModel_Factory INSTANCE = new SplashScreenViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
