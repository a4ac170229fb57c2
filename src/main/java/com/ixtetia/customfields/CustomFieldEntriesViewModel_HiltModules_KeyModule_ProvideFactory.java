/*
 * Supplies the view model key string through a single shared factory object: create() returns the
 * instance held by InstanceHolder, and get() and provide() both call KeyModule.provide and reject
 * a null result.
 */
package com.ixtetia.customfields;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CustomFieldEntriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomFieldEntriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = CustomFieldEntriesViewModel_HiltModules.KeyModule.provide();
    // Throws a NullPointerException if the module method returned null, so callers never receive
    // null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CustomFieldEntriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomFieldEntriesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static CustomFieldEntriesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
