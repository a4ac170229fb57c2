package com.ixtetia.timeclock;

import com.ixtetia.customfields.CustomFieldsHelper;
import com.ixtetia.dialoghelper.SimpleDialogBuilder;
import com.ixtetia.models.BaseSchedulerProvider;

import hb.a_2;

/**
 * Writes baseSchedulerProvider, dialogBuilder and customFieldsHelper straight into the fragment,
 * so those fields must stay visible to this package.
 */
public final class TimeClockShiftInformationFragment_MembersInjector implements a_2<TimeClockShiftInformationFragment> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final qc.a_2<SimpleDialogBuilder> dialogBuilderProvider;

  private final qc.a_2<CustomFieldsHelper> customFieldsHelperProvider;

  public TimeClockShiftInformationFragment_MembersInjector(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<SimpleDialogBuilder> dialogBuilderProvider,
      qc.a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  public static a_2<TimeClockShiftInformationFragment> create(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<SimpleDialogBuilder> dialogBuilderProvider,
      qc.a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    return new TimeClockShiftInformationFragment_MembersInjector(baseSchedulerProvider, dialogBuilderProvider, customFieldsHelperProvider);
  }

  @Override
  public void injectMembers(TimeClockShiftInformationFragment instance) {
    // Every call asks each provider again, in this order. A provider that throws leaves the later
    // fields unset.
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDialogBuilder(instance, dialogBuilderProvider.get());
    injectCustomFieldsHelper(instance, customFieldsHelperProvider.get());
  }

  /**
   * The static setters let one field be set on its own without the providers.
   */
  public static void injectBaseSchedulerProvider(TimeClockShiftInformationFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDialogBuilder(TimeClockShiftInformationFragment instance,
      SimpleDialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectCustomFieldsHelper(TimeClockShiftInformationFragment instance,
      CustomFieldsHelper customFieldsHelper) {
    instance.customFieldsHelper = customFieldsHelper;
  }
}
