/*
 * Singleton factory for SchedulerProvider. Each get calls newInstance and creates a new instance
 * with no dependencies, so reuse depends on the component's scope.
 */
package com.ixtetia.models;

import javax.inject.Provider;

public final class SchedulerProvider_Factory implements Provider<SchedulerProvider> {
  @Override
  public SchedulerProvider get() {
    return newInstance();
  }

  public static SchedulerProvider_Factory create() {
    return SchedulerProvider_Factory.InstanceHolder.getInstance();
  }

  public static SchedulerProvider newInstance() {
    return new SchedulerProvider();
  }

  public static final class InstanceHolder {
    /**
     * Class initialization creates this once, so create always returns the same factory.
     */
    private static final SchedulerProvider_Factory INSTANCE = new SchedulerProvider_Factory();

    public static SchedulerProvider_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
