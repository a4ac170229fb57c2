/*
 * Builds InAppPreferences objects, taking a Preferences object from the injected provider each
 * time get() is called. newInstance lets callers build one from a Preferences object they already
 * hold.
 */
package com.ixtetia.inappreview;

import javax.inject.Provider;

public final class InAppPreferences_Factory implements Provider<InAppPreferences> {
  private final Provider<Preferences> sharedPreferencesProvider;

  public InAppPreferences_Factory(Provider<Preferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public InAppPreferences get() {
    // Asks the provider again on every call, so a scoped provider decides whether instances are
    // shared.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static InAppPreferences_Factory create(Provider<Preferences> sharedPreferencesProvider) {
    return new InAppPreferences_Factory(sharedPreferencesProvider);
  }

  public static InAppPreferences newInstance(Preferences sharedPreferences) {
    return new InAppPreferences(sharedPreferences);
  }
}
