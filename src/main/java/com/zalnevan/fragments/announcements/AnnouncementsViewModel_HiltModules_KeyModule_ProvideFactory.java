/*
 * Exposes the view model's key string as a provider backed by one shared instance.
 */
package com.zalnevan.fragments.announcements;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only on first use, so the singleton is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AnnouncementsViewModel_HiltModules.KeyModule.provide();
    // Fails fast if the key module ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
