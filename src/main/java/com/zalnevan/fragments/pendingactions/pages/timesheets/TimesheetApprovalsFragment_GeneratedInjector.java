/*
 * Declares the hook a component uses to inject TimesheetApprovalsFragment instances.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets;

public interface TimesheetApprovalsFragment_GeneratedInjector {
  void injectTimesheetApprovalsFragment(TimesheetApprovalsFragment timesheetApprovalsFragment);
}
