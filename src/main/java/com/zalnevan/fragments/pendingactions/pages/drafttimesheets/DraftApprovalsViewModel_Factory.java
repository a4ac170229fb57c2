package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import com.ixtetia.models.BaseSchedulerProvider;

public final class DraftApprovalsViewModel_Factory implements qc.a_2 {
  private final qc.a_2<DraftApprovalsRepository> repositoryProvider;

  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  public DraftApprovalsViewModel_Factory(qc.a_2<DraftApprovalsRepository> repositoryProvider,
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public DraftApprovalsViewModel get() {
    // Nothing is cached here. Every get() constructs a separate DraftApprovalsViewModel from a
    // freshly fetched repository and scheduler.
    return newInstance(repositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static DraftApprovalsViewModel_Factory create(
      qc.a_2<DraftApprovalsRepository> repositoryProvider,
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider) {
    return new DraftApprovalsViewModel_Factory(repositoryProvider, baseSchedulerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. Argument order follows the
   * DraftApprovalsViewModel constructor.
   */
  public static DraftApprovalsViewModel newInstance(DraftApprovalsRepository repository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new DraftApprovalsViewModel(repository, baseSchedulerProvider);
  }
}
