/*
 * Declares the hook a component implements to inject a LeaveFragment.
 */
package com.zalnevan.fragments.leave;

public interface LeaveFragment_GeneratedInjector {
  void injectLeaveFragment(LeaveFragment leaveFragment);
}
