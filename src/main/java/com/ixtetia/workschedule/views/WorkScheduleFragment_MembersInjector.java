package com.ixtetia.workschedule.views;

import com.ixtetia.models.BaseSchedulerProvider;

/**
 * Fills the fragment's baseSchedulerProvider field from a provider, one value per injectMembers
 * call.
 */
public final class WorkScheduleFragment_MembersInjector implements hb.a_2<WorkScheduleFragment> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public WorkScheduleFragment_MembersInjector(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static hb.a_2<WorkScheduleFragment> create(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new WorkScheduleFragment_MembersInjector(baseSchedulerProvider);
  }

  @Override
  public void injectMembers(WorkScheduleFragment instance) {
    // get() runs once per injection, so separate fragments get whatever the provider returns each
    // time.
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private for this to compile.
   */
  public static void injectBaseSchedulerProvider(WorkScheduleFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }
}
