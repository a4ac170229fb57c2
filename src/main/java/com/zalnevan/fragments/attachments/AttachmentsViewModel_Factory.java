package com.zalnevan.fragments.attachments;

import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;
import com.zalnevan.fragments.utils.DownloadService;

import eb.b_2;

/**
 * Unlike the no-argument factories, this one keeps five providers and asks each of them again on
 * every get().
 */
public final class AttachmentsViewModel_Factory implements qc.a_2<AttachmentsViewModel> {
  private final qc.a_2<BaseSchedulerProvider> baseSchedulerProvider;

  private final qc.a_2<DownloadService> downloadServiceProvider;

  private final qc.a_2<EventLogger> eventLoggerProvider;

  private final qc.a_2<b_2> rxFetchProvider;

  private final qc.a_2<IBuildConfig> buildConfigProvider;

  public AttachmentsViewModel_Factory(qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<DownloadService> downloadServiceProvider, qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<b_2> rxFetchProvider, qc.a_2<IBuildConfig> buildConfigProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.rxFetchProvider = rxFetchProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AttachmentsViewModel get() {
    // The argument order must match newInstance and the AttachmentsViewModel constructor. Swapping
    // two values of compatible types would compile but wire them wrongly.
    return newInstance(baseSchedulerProvider.get(), downloadServiceProvider.get(), eventLoggerProvider.get(), rxFetchProvider.get(), buildConfigProvider.get());
  }

  public static AttachmentsViewModel_Factory create(
      qc.a_2<BaseSchedulerProvider> baseSchedulerProvider,
      qc.a_2<DownloadService> downloadServiceProvider, qc.a_2<EventLogger> eventLoggerProvider,
      qc.a_2<b_2> rxFetchProvider, qc.a_2<IBuildConfig> buildConfigProvider) {
    return new AttachmentsViewModel_Factory(baseSchedulerProvider, downloadServiceProvider, eventLoggerProvider, rxFetchProvider, buildConfigProvider);
  }

  /**
   * Builds directly from ready values, with no providers involved; it is useful where the
   * dependencies already exist.
   */
  public static AttachmentsViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      DownloadService downloadService, EventLogger eventLogger, b_2 rxFetch,
      IBuildConfig buildConfig) {
    return new AttachmentsViewModel(baseSchedulerProvider, downloadService, eventLogger, rxFetch, buildConfig);
  }
}
