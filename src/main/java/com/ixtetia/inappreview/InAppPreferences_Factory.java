package com.ixtetia.inappreview;

public final class InAppPreferences_Factory implements qc.a_2 {
  private final qc.a_2<Preferences> sharedPreferencesProvider;

  public InAppPreferences_Factory(qc.a_2<Preferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InAppPreferences get() {
    // Builds a new InAppPreferences on each call and caches nothing. The Preferences come from the
    // provider at call time.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static InAppPreferences_Factory create(qc.a_2<Preferences> sharedPreferencesProvider) {
    return new InAppPreferences_Factory(sharedPreferencesProvider);
  }

  public static InAppPreferences newInstance(Preferences sharedPreferences) {
    return new InAppPreferences(sharedPreferences);
  }
}
