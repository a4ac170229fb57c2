/*
 * Declares the entry point through which a LeaveApprovalsFragment receives its injected
 * dependencies.
 */
package com.zalnevan.fragments.pendingactions.pages.leave;

public interface LeaveApprovalsFragment_GeneratedInjector {
  void injectLeaveApprovalsFragment(LeaveApprovalsFragment leaveApprovalsFragment);
}
