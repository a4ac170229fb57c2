/*
 * Declares the hook a component uses to inject TimesheetApprovalsPast instances.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets;

public interface TimesheetApprovalsPast_GeneratedInjector {
  void injectTimesheetApprovalsPast(TimesheetApprovalsPast timesheetApprovalsPast);
}
