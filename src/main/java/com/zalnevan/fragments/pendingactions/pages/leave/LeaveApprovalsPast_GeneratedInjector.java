/*
 * Declares the entry point through which a LeaveApprovalsPast receives its injected dependencies.
 */
package com.zalnevan.fragments.pendingactions.pages.leave;

public interface LeaveApprovalsPast_GeneratedInjector {
  void injectLeaveApprovalsPast(LeaveApprovalsPast leaveApprovalsPast);
}
