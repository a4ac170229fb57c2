/*
 * Builds AnnouncementPopupViewModel instances from providers of a scheduler, an
 * AnnouncementPopupRepository and an AnnouncementHandler. get resolves all three on every call and
 * hands them to newInstance, which invokes the view model constructor. The repository provider may
 * itself be an AnnouncementPopupRepository_Factory, which chains construction through the
 * repository's four dependencies.
 */
package com.zalnevan.fragments.announcements.popup;

import javax.inject.Provider;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.utils.AnnouncementHandler;

public final class AnnouncementPopupViewModel_Factory implements Provider {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<AnnouncementPopupRepository> announcementPopupRepositoryProvider;

  private final Provider<AnnouncementHandler> announcementHandlerProvider;

  public AnnouncementPopupViewModel_Factory(Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<AnnouncementPopupRepository> announcementPopupRepositoryProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.announcementPopupRepositoryProvider = announcementPopupRepositoryProvider;
    this.announcementHandlerProvider = announcementHandlerProvider;
  }

  @Override
  public AnnouncementPopupViewModel get() {
    // Nothing is cached here: two calls to get construct two view models, each with whatever its
    // providers return at that moment.
    return newInstance(schedulerProvider.get(), announcementPopupRepositoryProvider.get(), announcementHandlerProvider.get());
  }

  public static AnnouncementPopupViewModel_Factory create(
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<AnnouncementPopupRepository> announcementPopupRepositoryProvider,
      Provider<AnnouncementHandler> announcementHandlerProvider) {
    return new AnnouncementPopupViewModel_Factory(schedulerProvider, announcementPopupRepositoryProvider, announcementHandlerProvider);
  }

  /**
   * Parameter order mirrors the view model constructor, because arguments are passed by position.
   */
  public static AnnouncementPopupViewModel newInstance(BaseSchedulerProvider schedulerProvider,
      AnnouncementPopupRepository announcementPopupRepository,
      AnnouncementHandler announcementHandler) {
    return new AnnouncementPopupViewModel(schedulerProvider, announcementPopupRepository, announcementHandler);
  }
}
