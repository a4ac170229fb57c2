/*
 * Sets the dataManager field of a TimesheetDetailsFragment from a DataManager provider each time
 * injectMembers runs. injectDataManager does the same with a value supplied directly.
 */
package com.ixtetia.timesheetdetails;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimesheetDetailsFragment_MembersInjector implements MembersInjector<TimesheetDetailsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public TimesheetDetailsFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<TimesheetDetailsFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new TimesheetDetailsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(TimesheetDetailsFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(TimesheetDetailsFragment instance,
      DataManager dataManager) {
    // This is a direct field write, so the field must be visible within this package.
    instance.dataManager = dataManager;
  }
}
