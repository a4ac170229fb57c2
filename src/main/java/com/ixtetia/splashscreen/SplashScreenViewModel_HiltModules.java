package com.ixtetia.splashscreen;

import androidx.lifecycle.ViewModel;

public final class SplashScreenViewModel_HiltModules {
  private SplashScreenViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds SplashScreenViewModel into the ViewModel set.
     */
    public abstract ViewModel binds(SplashScreenViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the fully qualified class name. It must be changed if the class is renamed or
     * moved.
     */
    public static String provide() {
      return "com.ixtetia.splashscreen.SplashScreenViewModel";
    }
  }
}
