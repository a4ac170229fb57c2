/*
 * Exposes KeyModule.provide as a stateless singleton provider. get and the static provide both
 * return the view model key after a null check.
 */
package com.ixtetia.main.viewmodels;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoginViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return LoginViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = LoginViewModel_HiltModules.KeyModule.provide();
    // This throws if the provides method returns null, so a null key never reaches the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder is initialized on first access, which gives a single shared instance through class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final LoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginViewModel_HiltModules_KeyModule_ProvideFactory();

    public static LoginViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
