package com.zalnevan.fragments.di;

import com.zalnevan.fragments.dashboard.DashboardRepository;
import com.zalnevan.fragments.dashboard.DashboardRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * This factory takes the concrete DashboardRepositoryImpl and returns a DashboardRepository. Each
 * get() resolves an impl from dashboardRepositoryImplProvider before the module runs.
 */
public final class RepositoryModule_ProvideDashboardRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<DashboardRepositoryImpl> dashboardRepositoryImplProvider;

  public RepositoryModule_ProvideDashboardRepositoryFactory(RepositoryModule module,
      Provider<DashboardRepositoryImpl> dashboardRepositoryImplProvider) {
    this.module = module;
    this.dashboardRepositoryImplProvider = dashboardRepositoryImplProvider;
  }

  public static RepositoryModule_ProvideDashboardRepositoryFactory create(RepositoryModule module,
      Provider<DashboardRepositoryImpl> dashboardRepositoryImplProvider) {
    return new RepositoryModule_ProvideDashboardRepositoryFactory(module, dashboardRepositoryImplProvider);
  }

  /**
   * Provides dashboard repository.
   *
   * <p>@param dashboardRepositoryImpl {@link DashboardRepositoryImpl}
   *
   * <p>@return instance of {@link DashboardRepository}
   */
  public static DashboardRepository provideDashboardRepository(RepositoryModule instance,
      DashboardRepositoryImpl dashboardRepositoryImpl) {
    DashboardRepository repository = instance.provideDashboardRepository(dashboardRepositoryImpl);
    // The value passed to Preconditions.checkNotNullFromProvides and returned is the module's result. It is the impl passed in
    // only if the module returns that same object.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }

  @Override
  public DashboardRepository get() {
    return provideDashboardRepository(module, dashboardRepositoryImplProvider.get());
  }
}
