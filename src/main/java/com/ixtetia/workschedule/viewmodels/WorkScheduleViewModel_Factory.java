/*
 * Builds a WorkScheduleViewModel for Dagger. Each get() takes a repository from the stored
 * provider and passes it to the view model's constructor. Callers that already hold a repository
 * can use newInstance and skip the provider.
 */
package com.ixtetia.workschedule.viewmodels;

import javax.inject.Provider;

import com.ixtetia.workschedule.datasource.WorkScheduleRepository;

public final class WorkScheduleViewModel_Factory implements Provider<WorkScheduleViewModel> {
  private final Provider<WorkScheduleRepository> repositoryProvider;

  public WorkScheduleViewModel_Factory(Provider<WorkScheduleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkScheduleViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static WorkScheduleViewModel_Factory create(
      Provider<WorkScheduleRepository> repositoryProvider) {
    return new WorkScheduleViewModel_Factory(repositoryProvider);
  }

  public static WorkScheduleViewModel newInstance(WorkScheduleRepository repository) {
    return new WorkScheduleViewModel(repository);
  }
}
