/*
 * Creates AnnouncementResponsesViewModel through its no-argument constructor. get and newInstance
 * build a new view model on each call, while create always returns the one factory held by
 * InstanceHolder, since the factory keeps no state.
 */
package com.zalnevan.fragments.announcements.responses;

import javax.inject.Provider;

public final class AnnouncementResponsesViewModel_Factory implements Provider {
  @Override
  public AnnouncementResponsesViewModel get() {
    return newInstance();
  }

  public static AnnouncementResponsesViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AnnouncementResponsesViewModel newInstance() {
    return new AnnouncementResponsesViewModel();
  }

  public static final class InstanceHolder {
    private static final AnnouncementResponsesViewModel_Factory INSTANCE = new AnnouncementResponsesViewModel_Factory();

    public static AnnouncementResponsesViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
