package com.zalnevan.fragments.di;

import com.zalnevan.fragments.dashboard.DashboardRepository;
import com.zalnevan.fragments.dashboard.DashboardRepositoryImpl;

import qc.a_2;

import rg.e_2;

/**
 * This factory takes the concrete DashboardRepositoryImpl and returns a DashboardRepository. Each
 * get() resolves an impl from dashboardRepositoryImplProvider before the module runs.
 */
public final class RepositoryModule_ProvideDashboardRepositoryFactory implements a_2 {
  private final RepositoryModule module;

  private final a_2<DashboardRepositoryImpl> dashboardRepositoryImplProvider;

  public RepositoryModule_ProvideDashboardRepositoryFactory(RepositoryModule module,
      a_2<DashboardRepositoryImpl> dashboardRepositoryImplProvider) {
    this.module = module;
    this.dashboardRepositoryImplProvider = dashboardRepositoryImplProvider;
  }

  public static RepositoryModule_ProvideDashboardRepositoryFactory create(RepositoryModule module,
      a_2<DashboardRepositoryImpl> dashboardRepositoryImplProvider) {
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
    // The value passed to rg.e_2.y and returned is the module's result. It is the impl passed in
    // only if the module returns that same object.
    e_2.y(repository);
    return repository;
  }

  @Override
  public DashboardRepository get() {
    return provideDashboardRepository(module, dashboardRepositoryImplProvider.get());
  }
}
