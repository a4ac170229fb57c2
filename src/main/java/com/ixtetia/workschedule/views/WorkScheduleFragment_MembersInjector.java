/*
 * Fills a WorkScheduleFragment's baseSchedulerProvider field. injectMembers asks the stored
 * provider for a BaseSchedulerProvider on each call and writes it through the static setter. That
 * setter can also be called directly with a chosen value.
 */
package com.ixtetia.workschedule.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixtetia.models.BaseSchedulerProvider;

public final class WorkScheduleFragment_MembersInjector implements MembersInjector<WorkScheduleFragment> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public WorkScheduleFragment_MembersInjector(
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static MembersInjector<WorkScheduleFragment> create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new WorkScheduleFragment_MembersInjector(baseSchedulerProvider);
  }

  @Override
  public void injectMembers(WorkScheduleFragment instance) {
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
  }

  public static void injectBaseSchedulerProvider(WorkScheduleFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    // Assigning the field directly requires it to be neither private nor final.
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }
}
