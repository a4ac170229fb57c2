/*
 * Supplies WorkScheduleRepository objects to Dagger. create() returns the one factory kept in
 * InstanceHolder, and each get() builds a new repository through the no-argument constructor.
 */
package com.ixtetia.workschedule.datasource;

import javax.inject.Provider;

public final class WorkScheduleRepository_Factory implements Provider<WorkScheduleRepository> {
  @Override
  public WorkScheduleRepository get() {
    return newInstance();
  }

  public static WorkScheduleRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkScheduleRepository newInstance() {
    return new WorkScheduleRepository();
  }

  public static final class InstanceHolder {
    static final WorkScheduleRepository_Factory INSTANCE = new WorkScheduleRepository_Factory();

    private InstanceHolder() {}
  }
}
