package com.ixtetia.workschedule.viewmodels;

import com.ixtetia.workschedule.datasource.WorkScheduleRepository;

import qc.a_2;

/**
 * Builds the view model from whatever repository the supplied provider yields.
 */
public final class WorkScheduleViewModel_Factory implements a_2<WorkScheduleViewModel> {
  private final a_2<WorkScheduleRepository> repositoryProvider;

  public WorkScheduleViewModel_Factory(a_2<WorkScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkScheduleViewModel get() {
    // The repository is fetched on every get(), so each view model receives what the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static WorkScheduleViewModel_Factory create(
      a_2<WorkScheduleRepository> repositoryProvider) {
    return new WorkScheduleViewModel_Factory(repositoryProvider);
  }

  public static WorkScheduleViewModel newInstance(WorkScheduleRepository repository) {
    return new WorkScheduleViewModel(repository);
  }
}
