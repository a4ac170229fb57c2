/*
 * Contract through which the Hilt component injects a TimeClockFragment's fields.
 */
package com.ixtetia.timeclock;

public interface TimeClockFragment_GeneratedInjector {
  void injectTimeClockFragment(TimeClockFragment timeClockFragment);
}
