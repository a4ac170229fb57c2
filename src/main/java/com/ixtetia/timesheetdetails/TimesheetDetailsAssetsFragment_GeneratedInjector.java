/*
 * Injection entry point that the Hilt base class reaches by casting its component.
 */
package com.ixtetia.timesheetdetails;

public interface TimesheetDetailsAssetsFragment_GeneratedInjector {
  void injectTimesheetDetailsAssetsFragment(
      TimesheetDetailsAssetsFragment timesheetDetailsAssetsFragment);
}
