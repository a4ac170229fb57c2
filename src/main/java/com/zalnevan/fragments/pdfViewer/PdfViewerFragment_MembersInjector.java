package com.zalnevan.fragments.pdfViewer;

import com.ixtetia.datacache.DataManager;
import com.zalnevan.fragments.di.IBuildConfig;

/**
 * Fills dataManager and buildConfig on a PdfViewerFragment. Both providers are read again on every
 * injectMembers call.
 */
public final class PdfViewerFragment_MembersInjector implements hb.a_2<PdfViewerFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  private final qc.a_2<IBuildConfig> buildConfigProvider;

  public PdfViewerFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider,
      qc.a_2<IBuildConfig> buildConfigProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static hb.a_2<PdfViewerFragment> create(
      qc.a_2<DataManager> dataManagerProvider, qc.a_2<IBuildConfig> buildConfigProvider) {
    return new PdfViewerFragment_MembersInjector(dataManagerProvider, buildConfigProvider);
  }

  /**
   * dataManager is set before buildConfig. A failure in the second get() leaves dataManager
   * assigned and buildConfig unchanged.
   */
  @Override
  public void injectMembers(PdfViewerFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  public static void injectDataManager(PdfViewerFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectBuildConfig(PdfViewerFragment instance, IBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }
}
