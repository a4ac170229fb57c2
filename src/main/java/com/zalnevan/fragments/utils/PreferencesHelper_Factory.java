/*
 * Creates PreferencesHelper objects for Dagger around one IPreference provider. get() resolves the
 * preferences and calls newInstance(), which wraps them in a new helper on every call.
 */
package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.IPreference;

import javax.inject.Provider;

public final class PreferencesHelper_Factory implements Provider<PreferencesHelper> {
  private final Provider<IPreference> preferencesProvider;

  public PreferencesHelper_Factory(Provider<IPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesHelper_Factory create(Provider<IPreference> preferencesProvider) {
    return new PreferencesHelper_Factory(preferencesProvider);
  }

  /**
   * Direct construction path for callers that already hold an IPreference.
   */
  public static PreferencesHelper newInstance(IPreference preferences) {
    return new PreferencesHelper(preferences);
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(preferencesProvider.get());
  }
}
