/*
 * Hands out AnnouncementSigningViewModel instances as a javax.inject Provider. create returns one
 * shared factory, and each get builds a new view model with no dependencies.
 */
package com.zalnevan.fragments.announcements.signing;

import javax.inject.Provider;

public final class AnnouncementSigningViewModel_Factory implements Provider<AnnouncementSigningViewModel> {
  @Override
  public AnnouncementSigningViewModel get() {
    return newInstance();
  }

  public static AnnouncementSigningViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnnouncementSigningViewModel newInstance() {
    return new AnnouncementSigningViewModel();
  }

  /**
   * The holder class is initialized on first use, so INSTANCE is built lazily and only once.
   */
  public static final class InstanceHolder {
    private static final AnnouncementSigningViewModel_Factory INSTANCE = new AnnouncementSigningViewModel_Factory();

    private InstanceHolder() {}
  }
}
