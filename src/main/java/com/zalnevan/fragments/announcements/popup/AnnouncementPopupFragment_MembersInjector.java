/*
 * Sets an AnnouncementPopupFragment's dataManager field from a DataManager provider. injectMembers
 * calls the provider's get on each call, while the static injectDataManager assigns an instance
 * the caller already holds.
 */
package com.zalnevan.fragments.announcements.popup;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;

public final class AnnouncementPopupFragment_MembersInjector implements MembersInjector<AnnouncementPopupFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public AnnouncementPopupFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AnnouncementPopupFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new AnnouncementPopupFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AnnouncementPopupFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AnnouncementPopupFragment instance,
      DataManager dataManager) {
    // The field is assigned directly from this class, so dataManager in the fragment cannot be
    // private.
    instance.dataManager = dataManager;
  }
}
