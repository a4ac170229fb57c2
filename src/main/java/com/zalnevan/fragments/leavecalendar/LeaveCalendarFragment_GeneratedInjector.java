/*
 * Contract a component implements to inject a LeaveCalendarFragment instance.
 */
package com.zalnevan.fragments.leavecalendar;

public interface LeaveCalendarFragment_GeneratedInjector {
  void injectLeaveCalendarFragment(LeaveCalendarFragment leaveCalendarFragment);
}
