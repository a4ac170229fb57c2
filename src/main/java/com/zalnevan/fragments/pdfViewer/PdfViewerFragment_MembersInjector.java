/*
 * Fills a PdfViewerFragment's dataManager and buildConfig fields after the fragment is created.
 * injectMembers takes one value from each held provider and writes it through the matching static
 * setter. Those setters can also be called on their own with values the caller already has.
 */
package com.zalnevan.fragments.pdfViewer;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;
import com.zalnevan.fragments.di.IBuildConfig;

public final class PdfViewerFragment_MembersInjector implements MembersInjector<PdfViewerFragment> {
  private final Provider<DataManager> dataManagerProvider;

  /**
   * Source of the IBuildConfig written into the fragment's buildConfig field.
   */
  private final Provider<IBuildConfig> buildConfigProvider;

  public PdfViewerFragment_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<PdfViewerFragment> create(
      Provider<DataManager> dataManagerProvider, Provider<IBuildConfig> buildConfigProvider) {
    return new PdfViewerFragment_MembersInjector(dataManagerProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(PdfViewerFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  public static void injectDataManager(PdfViewerFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * This assigns the field directly, so buildConfig must stay accessible from this package.
   */
  public static void injectBuildConfig(PdfViewerFragment instance, IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }
}
