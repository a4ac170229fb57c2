/*
 * Contract a component implements to inject a LeaveApplicationFragment instance.
 */
package com.zalnevan.fragments.leaveapplication;

public interface LeaveApplicationFragment_GeneratedInjector {
  void injectLeaveApplicationFragment(LeaveApplicationFragment leaveApplicationFragment);
}
