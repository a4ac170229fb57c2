/*
 * Supplies the IAnnouncementDetailsRepository that RepositoryModule creates, with no dependency
 * besides the module. get() delegates to the static provideAnnouncementDetailsRepository, and a
 * null from the module makes Preconditions.checkNotNullFromProvides throw a NullPointerException.
 * No repository is kept here, so whether callers share one instance depends on the module or on
 * how this provider is wrapped.
 */
package com.zalnevan.fragments.di;

import com.zalnevan.fragments.announcements.details.IAnnouncementDetailsRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAnnouncementDetailsRepositoryFactory implements Provider {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAnnouncementDetailsRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  public static RepositoryModule_ProvideAnnouncementDetailsRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideAnnouncementDetailsRepositoryFactory(module);
  }

  public static IAnnouncementDetailsRepository provideAnnouncementDetailsRepository(
      RepositoryModule instance) {
    IAnnouncementDetailsRepository repository = instance.provideAnnouncementDetailsRepository();
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public IAnnouncementDetailsRepository get() {
    return provideAnnouncementDetailsRepository(module);
  }
}
