/*
 * Builds PayslipsViewModel objects from three dependencies: a PayslipsRepository, a
 * BaseSchedulerProvider and an IPreference. The factory keeps one provider for each of them. get()
 * resolves all three on every call before passing them to newInstance, which runs the constructor.
 */
package com.zalnevan.fragments.payslips;

import javax.inject.Provider;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.models.BaseSchedulerProvider;


public final class PayslipsViewModel_Factory implements Provider<PayslipsViewModel> {
  private final Provider<PayslipsRepository> repositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Source of the IPreference handed to the view model as its third constructor argument.
   */
  private final Provider<IPreference> preferencesProvider;

  public PayslipsViewModel_Factory(Provider<PayslipsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<IPreference> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PayslipsViewModel get() {
    // Arguments go in constructor order (repository, scheduler provider, preferences), so any
    // change to the PayslipsViewModel constructor must be matched here and in newInstance.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get(), preferencesProvider.get());
  }

  public static PayslipsViewModel_Factory create(Provider<PayslipsRepository> repositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<IPreference> preferencesProvider) {
    return new PayslipsViewModel_Factory(repositoryProvider, baseSchedulerProvider, preferencesProvider);
  }

  public static PayslipsViewModel newInstance(PayslipsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider, IPreference preferences) {
    return new PayslipsViewModel(repository, baseSchedulerProvider, preferences);
  }
}
