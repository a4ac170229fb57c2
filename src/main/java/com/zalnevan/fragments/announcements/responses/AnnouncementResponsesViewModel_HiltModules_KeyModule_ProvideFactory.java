/*
 * Supplies the AnnouncementResponsesViewModel key from KeyModule.provide with a non-null check,
 * and hands out a single shared factory through InstanceHolder.
 */
package com.zalnevan.fragments.announcements.responses;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnnouncementResponsesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static AnnouncementResponsesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = AnnouncementResponsesViewModel_HiltModules.KeyModule.provide();
    // A null key fails here instead of entering the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Holding the instance in a nested class means it is created only when getInstance is first
     * called.
     */
    private static final AnnouncementResponsesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementResponsesViewModel_HiltModules_KeyModule_ProvideFactory();

    public static AnnouncementResponsesViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
