/*
 * Supplies DateRangeService objects to Dagger. The shared factory object is created once and held
 * lazily, but each get call builds a new service through newInstance.
 */
package com.zalnevan.fragments.common.dateRangeSelector;

import javax.inject.Provider;

public final class DateRangeService_Factory implements Provider<DateRangeService> {
  @Override
  public DateRangeService get() {
    // get never caches, so two calls return two separate services.
    return newInstance();
  }

  public static DateRangeService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateRangeService newInstance() {
    return new DateRangeService();
  }

  /**
   * The JVM initializes this holder the first time create reads INSTANCE, so the factory is built
   * on first use and only once.
   */
  public static final class InstanceHolder {
    private static final DateRangeService_Factory INSTANCE = new DateRangeService_Factory();

    private InstanceHolder() {
    }
  }
}
