/*
 * Exposes KeyModule's key string as a javax.inject Provider. create returns one shared instance
 * from a lazily initialized holder. Both get and the static provide yield the string only after a
 * non-null check, which throws if the module method returns null.
 */
package com.zalnevan.fragments.announcements.signing;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AnnouncementSigningViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnnouncementSigningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The string from KeyModule is passed to Preconditions.checkNotNullFromProvides and then returned as the same reference.
    String key = AnnouncementSigningViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final AnnouncementSigningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementSigningViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
