package com.ixtetia.timeclock;

import com.ixtetia.customfields.CustomFieldsHelper;

import qc.a_2;

/**
 * Builds a new TimeClockShiftInformationViewModel on every get(), reading the repository provider
 * before the helper provider.
 */
public final class TimeClockShiftInformationViewModel_Factory implements a_2 {
  private final a_2<TimeClockShiftInformationRepository> repositoryProvider;

  private final a_2<CustomFieldsHelper> customFieldsHelperProvider;

  public TimeClockShiftInformationViewModel_Factory(
      a_2<TimeClockShiftInformationRepository> repositoryProvider,
      a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public TimeClockShiftInformationViewModel get() {
    return newInstance(repositoryProvider.get(), customFieldsHelperProvider.get());
  }

  public static TimeClockShiftInformationViewModel_Factory create(
      a_2<TimeClockShiftInformationRepository> repositoryProvider,
      a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    return new TimeClockShiftInformationViewModel_Factory(repositoryProvider, customFieldsHelperProvider);
  }

  /**
   * Takes ready instances, so the view model can be built without providers.
   */
  public static TimeClockShiftInformationViewModel newInstance(
      TimeClockShiftInformationRepository repository, CustomFieldsHelper customFieldsHelper) {
    return new TimeClockShiftInformationViewModel(repository, customFieldsHelper);
  }
}
