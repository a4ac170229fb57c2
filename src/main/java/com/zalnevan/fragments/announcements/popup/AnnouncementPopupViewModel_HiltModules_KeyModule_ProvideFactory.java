/*
 * Supplies the AnnouncementPopupViewModel key string from KeyModule.provide and checks that it is
 * non-null before returning it. One shared factory is held by InstanceHolder, which is initialized
 * on first use of getInstance.
 */
package com.zalnevan.fragments.announcements.popup;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnnouncementPopupViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AnnouncementPopupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AnnouncementPopupViewModel_HiltModules.KeyModule.provide();
    // Fails here if provide returned null, rather than letting a null key into the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final AnnouncementPopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementPopupViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AnnouncementPopupViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
