/*
 * Entry point to which Hilt_WorkScheduleView casts its component before injecting itself.
 */
package com.ixtetia.workschedule.widget;

public interface WorkScheduleView_GeneratedInjector {
  void injectWorkScheduleView(WorkScheduleView workScheduleView);
}
