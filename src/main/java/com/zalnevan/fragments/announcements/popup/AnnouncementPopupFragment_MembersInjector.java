package com.zalnevan.fragments.announcements.popup;

import com.ixtetia.datacache.DataManager;

public final class AnnouncementPopupFragment_MembersInjector implements hb.a_2<AnnouncementPopupFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  public AnnouncementPopupFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static hb.a_2<AnnouncementPopupFragment> create(
      qc.a_2<DataManager> dataManagerProvider) {
    return new AnnouncementPopupFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AnnouncementPopupFragment instance) {
    // A value is fetched from the provider on every injectMembers call. Nothing is cached in this
    // injector.
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * This is static so the field can be set without building an injector, for example when a
   * DataManager is already at hand.
   */
  public static void injectDataManager(AnnouncementPopupFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
