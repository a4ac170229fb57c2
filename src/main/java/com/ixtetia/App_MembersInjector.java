package com.ixtetia;

import com.ixtetia.datacache.IPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<IPreference> preferencesProvider;

  public App_MembersInjector(Provider<IPreference> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<App> create(Provider<IPreference> preferencesProvider) {
    return new App_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is asked on every call, so injecting twice may store a different instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Writes the field directly, so App.preferences must stay non-private within com.ixtetia. No
   * null check is made, and the field keeps its old value until this runs.
   */
  public static void injectPreferences(App instance, IPreference preferences) {
    instance.preferences = preferences;
  }
}
