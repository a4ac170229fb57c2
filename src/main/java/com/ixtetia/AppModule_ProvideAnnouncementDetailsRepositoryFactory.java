/*
 * Supplies IAnnouncementDetailsRepository to Dagger by calling
 * AppModule.provideAnnouncementDetailsRepository and rejecting a null result. get() and the static
 * method share that one path, and nothing is kept between calls, so every call reaches the module
 * again.
 */
package com.ixtetia;

import com.zalnevan.fragments.announcements.details.IAnnouncementDetailsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAnnouncementDetailsRepositoryFactory implements Provider<IAnnouncementDetailsRepository> {
  private final AppModule module;

  public AppModule_ProvideAnnouncementDetailsRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IAnnouncementDetailsRepository get() {
    return provideAnnouncementDetailsRepository(module);
  }

  public static AppModule_ProvideAnnouncementDetailsRepositoryFactory create(AppModule module) {
    return new AppModule_ProvideAnnouncementDetailsRepositoryFactory(module);
  }

  public static IAnnouncementDetailsRepository provideAnnouncementDetailsRepository(
      AppModule instance) {
    IAnnouncementDetailsRepository repository = instance.provideAnnouncementDetailsRepository();
    // Throws NullPointerException when the module returns null, so a missing repository fails here
    // instead of at its first later use.
    Preconditions.checkNotNull(repository);
    return repository;
  }
}
