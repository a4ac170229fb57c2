/*
 * Entry point that Hilt_TimesheetDetailsTimesheetFragment reaches by casting its component.
 */
package com.ixtetia.timesheetdetails;

public interface TimesheetDetailsTimesheetFragment_GeneratedInjector {
  void injectTimesheetDetailsTimesheetFragment(
      TimesheetDetailsTimesheetFragment timesheetDetailsTimesheetFragment);
}
