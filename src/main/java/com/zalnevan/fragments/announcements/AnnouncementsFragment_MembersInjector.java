/*
 * Fills the three injected fields of an AnnouncementsFragment from providers held since
 * construction. injectMembers pulls one value from each provider and hands it to a static setter,
 * so the same setters can also be used directly when the values are already in hand.
 */
package com.zalnevan.fragments.announcements;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;
import com.zalnevan.fragments.utils.AnnouncementHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementsFragment_MembersInjector implements MembersInjector<AnnouncementsFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AnnouncementHandler> announcementHandlerProvider;

  private final Provider<DataManager> dataManagerProvider;

  public AnnouncementsFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider,
      Provider<DataManager> dataManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.announcementHandlerProvider = announcementHandlerProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AnnouncementsFragment> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AnnouncementsFragment_MembersInjector(eventLoggerProvider, announcementHandlerProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(AnnouncementsFragment instance) {
    // Each call asks its provider anew, so whether the fragment gets a shared or a fresh instance
    // depends on how that provider was bound; the three fields are always set in this fixed order.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAnnouncementHandler(instance, announcementHandlerProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectEventLogger(AnnouncementsFragment instance, EventLogger eventLogger) {
    // Writes straight to the field, so the field must be visible to this package rather than
    // private.
    instance.eventLogger = eventLogger;
  }

  public static void injectAnnouncementHandler(AnnouncementsFragment instance,
      AnnouncementHandler announcementHandler) {
    instance.announcementHandler = announcementHandler;
  }

  public static void injectDataManager(AnnouncementsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
