/*
 * Builds TimeClockShiftInformationViewModel from a repository provider and a custom-fields helper
 * provider. Construction stores both providers, and get() resolves them and delegates to
 * newInstance.
 */
package com.ixtetia.timeclock;

import com.ixtetia.customfields.CustomFieldsHelper;

import javax.inject.Provider;

public final class TimeClockShiftInformationViewModel_Factory implements Provider<TimeClockShiftInformationViewModel> {
  private final Provider<TimeClockShiftInformationRepository> repositoryProvider;

  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  public TimeClockShiftInformationViewModel_Factory(
      Provider<TimeClockShiftInformationRepository> repositoryProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public TimeClockShiftInformationViewModel get() {
    // Both providers are resolved on every call, repository first, and a new view model is
    // returned each time. A provider exception stops the call before construction.
    return newInstance(repositoryProvider.get(), customFieldsHelperProvider.get());
  }

  public static TimeClockShiftInformationViewModel_Factory create(
      Provider<TimeClockShiftInformationRepository> repositoryProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    return new TimeClockShiftInformationViewModel_Factory(repositoryProvider, customFieldsHelperProvider);
  }

  public static TimeClockShiftInformationViewModel newInstance(
      TimeClockShiftInformationRepository repository, CustomFieldsHelper customFieldsHelper) {
    // Usable directly with ready instances, skipping the providers.
    return new TimeClockShiftInformationViewModel(repository, customFieldsHelper);
  }
}
