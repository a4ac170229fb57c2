/*
 * Sets the one injected field of an AnnouncementDetailsFragment, its DataManager, from a provider
 * captured at construction.
 */
package com.zalnevan.fragments.announcements.details;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnouncementDetailsFragment_MembersInjector implements MembersInjector<AnnouncementDetailsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public AnnouncementDetailsFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AnnouncementDetailsFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new AnnouncementDetailsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AnnouncementDetailsFragment instance) {
    // The provider is asked on each injection, so a second injectMembers call overwrites the field
    // with whatever the provider yields at that time.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AnnouncementDetailsFragment instance,
      DataManager dataManager) {
    // Direct field write; the field cannot be private.
    instance.dataManager = dataManager;
  }
}
