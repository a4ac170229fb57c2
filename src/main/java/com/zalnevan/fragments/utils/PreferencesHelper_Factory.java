package com.zalnevan.fragments.utils;

import com.ixtetia.datacache.IPreference;

import qc.a_2;

/**
 * Builds a new PreferencesHelper around the single preferences source on every get().
 */
public final class PreferencesHelper_Factory implements a_2<PreferencesHelper> {
  private final qc.a_2<IPreference> preferencesProvider;

  public PreferencesHelper_Factory(qc.a_2<IPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesHelper_Factory create(qc.a_2<IPreference> preferencesProvider) {
    return new PreferencesHelper_Factory(preferencesProvider);
  }

  /**
   * Direct path for callers that already hold the preferences object.
   */
  public static PreferencesHelper newInstance(IPreference preferences) {
    return new PreferencesHelper(preferences);
  }

  @Override
  public PreferencesHelper get() {
    return newInstance(preferencesProvider.get());
  }
}
