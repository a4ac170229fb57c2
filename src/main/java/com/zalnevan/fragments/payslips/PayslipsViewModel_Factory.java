package com.zalnevan.fragments.payslips;

import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;

import qc.a_2;

/**
 * newInstance passes repository, scheduler and preferences in that order, so it must track
 * PayslipsViewModel's constructor. Each get() reads all three providers and builds a new view
 * model.
 */
public final class PayslipsViewModel_Factory implements a_2<PayslipsViewModel> {
  private final a_2<PayslipsRepository> repositoryProvider;

  private final a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final a_2<IPreference> preferencesProvider;

  public PayslipsViewModel_Factory(a_2<PayslipsRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<IPreference> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PayslipsViewModel get() {
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get(), preferencesProvider.get());
  }

  public static PayslipsViewModel_Factory create(a_2<PayslipsRepository> repositoryProvider,
      a_2<BaseSchedulerProvider> baseSchedulerProvider,
      a_2<IPreference> preferencesProvider) {
    return new PayslipsViewModel_Factory(repositoryProvider, baseSchedulerProvider, preferencesProvider);
  }

  public static PayslipsViewModel newInstance(PayslipsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider, IPreference preferences) {
    return new PayslipsViewModel(repository, baseSchedulerProvider, preferences);
  }
}
