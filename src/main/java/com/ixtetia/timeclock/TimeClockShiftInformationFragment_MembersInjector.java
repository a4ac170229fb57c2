/*
 * Injects a scheduler provider, a dialog builder and a custom-fields helper into
 * TimeClockShiftInformationFragment. injectMembers takes one value from each stored provider and
 * passes it to a static setter that writes the fragment's field directly, so those fields cannot
 * be private.
 */
package com.ixtetia.timeclock;

import javax.inject.Provider;

import com.ixtetia.customfields.CustomFieldsHelper;
import com.ixtetia.dialoghelper.SimpleDialogBuilder;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;

public final class TimeClockShiftInformationFragment_MembersInjector implements MembersInjector<TimeClockShiftInformationFragment> {
  /**
   * Despite its name, this field holds the Provider of BaseSchedulerProvider. Its get() yields the
   * object that is assigned to the fragment.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<SimpleDialogBuilder> dialogBuilderProvider;

  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  public TimeClockShiftInformationFragment_MembersInjector(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<SimpleDialogBuilder> dialogBuilderProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  public static MembersInjector<TimeClockShiftInformationFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<SimpleDialogBuilder> dialogBuilderProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    return new TimeClockShiftInformationFragment_MembersInjector(baseSchedulerProvider, dialogBuilderProvider, customFieldsHelperProvider);
  }

  @Override
  public void injectMembers(TimeClockShiftInformationFragment instance) {
    // The providers are read on every call, in this fixed order, so each injection may receive new
    // instances.
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectDialogBuilder(instance, dialogBuilderProvider.get());
    injectCustomFieldsHelper(instance, customFieldsHelperProvider.get());
  }

  /**
   * The static setters assign whatever they are given, null included, and work without an injector
   * instance.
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
