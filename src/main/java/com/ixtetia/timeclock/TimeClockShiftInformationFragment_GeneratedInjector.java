/*
 * Contract through which the Hilt component injects TimeClockShiftInformationFragment's fields.
 */
package com.ixtetia.timeclock;

public interface TimeClockShiftInformationFragment_GeneratedInjector {
  void injectTimeClockShiftInformationFragment(
      TimeClockShiftInformationFragment timeClockShiftInformationFragment);
}
