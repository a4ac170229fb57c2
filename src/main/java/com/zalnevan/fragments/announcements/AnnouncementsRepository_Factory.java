/*
 * Builds AnnouncementsRepository instances for the injection graph, taking the handler from the
 * provider passed at construction.
 */
package com.zalnevan.fragments.announcements;

import com.zalnevan.fragments.utils.AnnouncementHandler;

import javax.inject.Provider;

public final class AnnouncementsRepository_Factory implements Provider {
  private final Provider<AnnouncementHandler> announcementHandlerProvider;

  public AnnouncementsRepository_Factory(
      Provider<AnnouncementHandler> announcementHandlerProvider) {
    this.announcementHandlerProvider = announcementHandlerProvider;
  }

  @Override
  public AnnouncementsRepository get() {
    // A new repository is made on every get call; any sharing comes from the handler provider, not
    // from this factory.
    return newInstance(announcementHandlerProvider.get());
  }

  public static AnnouncementsRepository_Factory create(
      Provider<AnnouncementHandler> announcementHandlerProvider) {
    return new AnnouncementsRepository_Factory(announcementHandlerProvider);
  }

  /**
   * Static so callers that already hold a handler can skip the provider.
   */
  public static AnnouncementsRepository newInstance(AnnouncementHandler announcementHandler) {
    return new AnnouncementsRepository(announcementHandler);
  }
}
