/*
 * Builds AttachmentsViewModel instances as a javax.inject Provider. The five dependency Providers
 * are stored at construction. Each get pulls one value from every Provider and passes them to
 * newInstance, which calls the view model's constructor. newInstance can also be called directly
 * with ready objects, bypassing the Providers.
 */
package com.zalnevan.fragments.attachments;

import javax.inject.Provider;
import com.ixtetia.logging.EventLogger;
import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.di.IBuildConfig;
import com.zalnevan.fragments.utils.DownloadService;

import com.tonyodev.fetch2rx.RxFetch;

public final class AttachmentsViewModel_Factory implements Provider<AttachmentsViewModel> {
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RxFetch> rxFetchProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  /**
   * Nothing is resolved here, so building the factory is cheap; Providers are called only from
   * get.
   */
  public AttachmentsViewModel_Factory(Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DownloadService> downloadServiceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RxFetch> rxFetchProvider, Provider<IBuildConfig> buildConfigProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.rxFetchProvider = rxFetchProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public AttachmentsViewModel get() {
    // Argument order follows newInstance's parameters; all five types differ, so a swapped
    // argument fails to compile instead of miswiring the view model.
    return newInstance(baseSchedulerProvider.get(), downloadServiceProvider.get(), eventLoggerProvider.get(), rxFetchProvider.get(), buildConfigProvider.get());
  }

  /**
   * Equivalent to the constructor with the same Providers.
   */
  public static AttachmentsViewModel_Factory create(
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<DownloadService> downloadServiceProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<RxFetch> rxFetchProvider, Provider<IBuildConfig> buildConfigProvider) {
    return new AttachmentsViewModel_Factory(baseSchedulerProvider, downloadServiceProvider, eventLoggerProvider, rxFetchProvider, buildConfigProvider);
  }

  public static AttachmentsViewModel newInstance(BaseSchedulerProvider baseSchedulerProvider,
      DownloadService downloadService, EventLogger eventLogger, RxFetch rxFetch,
      IBuildConfig buildConfig) {
    return new AttachmentsViewModel(baseSchedulerProvider, downloadService, eventLogger, rxFetch, buildConfig);
  }
}
