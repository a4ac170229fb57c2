/*
 * Entry point reached by casting the component in Hilt_TimesheetDetailsFragment.
 */
package com.ixtetia.timesheetdetails;

public interface TimesheetDetailsFragment_GeneratedInjector {
  void injectTimesheetDetailsFragment(TimesheetDetailsFragment timesheetDetailsFragment);
}
