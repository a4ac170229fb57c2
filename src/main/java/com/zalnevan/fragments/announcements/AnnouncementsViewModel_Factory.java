/*
 * Creates AnnouncementsViewModel instances by pulling a repository and a scheduler provider from
 * the two providers given at construction, then calling the view model's constructor.
 */
package com.zalnevan.fragments.announcements;

import com.ixtetia.models.BaseSchedulerProvider;

import javax.inject.Provider;

public final class AnnouncementsViewModel_Factory implements Provider {
  private final Provider<AnnouncementsRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public AnnouncementsViewModel_Factory(Provider<AnnouncementsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public AnnouncementsViewModel get() {
    // The repository is fetched before the scheduler provider, and each get yields a new view
    // model.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static AnnouncementsViewModel_Factory create(
      Provider<AnnouncementsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new AnnouncementsViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  /**
   * Argument order mirrors the view model constructor; changing it there requires matching it
   * here.
   */
  public static AnnouncementsViewModel newInstance(AnnouncementsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new AnnouncementsViewModel(repository, baseSchedulerProvider);
  }
}
