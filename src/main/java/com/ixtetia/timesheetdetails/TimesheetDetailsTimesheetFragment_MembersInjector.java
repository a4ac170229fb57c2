/*
 * Supplies the eventLogger, customFieldsHelper and dataManager fields of a
 * TimesheetDetailsTimesheetFragment. On each call, injectMembers pulls one value from each of the
 * three providers and assigns them in that order through the static setters. The setters can also
 * be used on their own with ready values.
 */
package com.ixtetia.timesheetdetails;

import com.ixtetia.customfields.CustomFieldsHelper;
import com.ixtetia.datacache.DataManager;
import com.ixtetia.logging.EventLogger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimesheetDetailsTimesheetFragment_MembersInjector implements MembersInjector<TimesheetDetailsTimesheetFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * The providers are stored but not resolved here, so dependencies are only obtained when
   * injectMembers runs.
   */
  public TimesheetDetailsTimesheetFragment_MembersInjector(
      Provider<EventLogger> eventLoggerProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider,
      Provider<DataManager> dataManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TimesheetDetailsTimesheetFragment> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TimesheetDetailsTimesheetFragment_MembersInjector(eventLoggerProvider, customFieldsHelperProvider, dataManagerProvider);
  }

  @Override
  public void injectMembers(TimesheetDetailsTimesheetFragment instance) {
    // Each get() happens at injection time; if a provider throws, the sequence stops and the
    // fields after it stay unset.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectCustomFieldsHelper(instance, customFieldsHelperProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectEventLogger(TimesheetDetailsTimesheetFragment instance,
      EventLogger eventLogger) {
    // These are plain field writes, so the fields must not be private in the fragment.
    instance.eventLogger = eventLogger;
  }

  public static void injectCustomFieldsHelper(TimesheetDetailsTimesheetFragment instance,
      CustomFieldsHelper customFieldsHelper) {
    instance.customFieldsHelper = customFieldsHelper;
  }

  public static void injectDataManager(TimesheetDetailsTimesheetFragment instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
