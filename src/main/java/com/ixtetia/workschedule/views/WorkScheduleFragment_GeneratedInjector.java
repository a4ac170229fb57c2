/*
 * Entry point through which a component fills the fields of a WorkScheduleFragment.
 */
package com.ixtetia.workschedule.views;

public interface WorkScheduleFragment_GeneratedInjector {
  void injectWorkScheduleFragment(WorkScheduleFragment workScheduleFragment);
}
