/*
 * Declares one method that receives a WorkScheduleSheetFragment for member injection.
 */
package com.ixtetia.workschedule.bottomSheet;

public interface WorkScheduleSheetFragment_GeneratedInjector {
  void injectWorkScheduleSheetFragment(WorkScheduleSheetFragment workScheduleSheetFragment);
}
