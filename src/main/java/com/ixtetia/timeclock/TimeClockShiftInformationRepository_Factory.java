/*
 * Supplies TimeClockShiftInformationRepository through its no-argument constructor. The factory
 * holds no state, so one shared instance serves every caller.
 */
package com.ixtetia.timeclock;

import javax.inject.Provider;

public final class TimeClockShiftInformationRepository_Factory implements Provider<TimeClockShiftInformationRepository> {
  @Override
  public TimeClockShiftInformationRepository get() {
    return newInstance();
  }

  public static TimeClockShiftInformationRepository_Factory create() {
    // The holder class is initialised on first access, so the shared instance is created lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static TimeClockShiftInformationRepository newInstance() {
    // Each call constructs a new repository.
    return new TimeClockShiftInformationRepository();
  }

  public static final class InstanceHolder {
    private static final TimeClockShiftInformationRepository_Factory INSTANCE = new TimeClockShiftInformationRepository_Factory();

    private InstanceHolder() {
    }
  }
}
