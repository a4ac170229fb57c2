/*
 * Assembles AnnouncementDetailsViewModel from five dependencies: a download service, a scheduler
 * provider, preferences, an RxFetch client and a color resolver. Each dependency has its own
 * provider, stored at construction and asked once per get, after which the static newInstance
 * passes the values to the view model constructor in the same order.
 */
package com.zalnevan.fragments.announcements.details;

import com.ixtetia.models.BaseSchedulerProvider;
import com.zalnevan.fragments.ColorResolver;
import com.zalnevan.fragments.utils.DownloadService;
import com.zalnevan.fragments.utils.PreferencesHelper;

import com.tonyodev.fetch2rx.RxFetch;

import javax.inject.Provider;

public final class AnnouncementDetailsViewModel_Factory implements Provider {
  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RxFetch> rxFetchProvider;

  private final Provider<ColorResolver> colorResolverProvider;

  /**
   * Parameter order is positional and must match create and newInstance; because all five provider
   * types differ, swapping two of them would not compile.
   */
  public AnnouncementDetailsViewModel_Factory(Provider<DownloadService> downloadServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<RxFetch> rxFetchProvider,
      Provider<ColorResolver> colorResolverProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.rxFetchProvider = rxFetchProvider;
    this.colorResolverProvider = colorResolverProvider;
  }

  @Override
  public AnnouncementDetailsViewModel get() {
    // Providers are called left to right, so any side effects of building the download service
    // happen before those of the color resolver.
    return newInstance(downloadServiceProvider.get(), baseSchedulerProvider.get(), preferencesHelperProvider.get(), rxFetchProvider.get(), colorResolverProvider.get());
  }

  public static AnnouncementDetailsViewModel_Factory create(
      Provider<DownloadService> downloadServiceProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<RxFetch> rxFetchProvider,
      Provider<ColorResolver> colorResolverProvider) {
    return new AnnouncementDetailsViewModel_Factory(downloadServiceProvider, baseSchedulerProvider, preferencesHelperProvider, rxFetchProvider, colorResolverProvider);
  }

  /**
   * Callers that already hold all five objects can use this to skip the providers.
   */
  public static AnnouncementDetailsViewModel newInstance(DownloadService downloadService,
      BaseSchedulerProvider baseSchedulerProvider, PreferencesHelper preferencesHelper,
      RxFetch rxFetch, ColorResolver colorResolver) {
    return new AnnouncementDetailsViewModel(downloadService, baseSchedulerProvider, preferencesHelper, rxFetch, colorResolver);
  }
}
