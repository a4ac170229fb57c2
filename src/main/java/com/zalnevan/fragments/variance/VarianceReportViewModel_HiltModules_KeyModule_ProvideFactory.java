/*
 * Hands out the VarianceReportViewModel key string through a Provider; create() always returns the
 * same instance, which has no fields.
 */
package com.zalnevan.fragments.variance;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class VarianceReportViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VarianceReportViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = VarianceReportViewModel_HiltModules.KeyModule.provide();
    // A null from KeyModule.provide() would make this check throw instead of passing null onward.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created the first time InstanceHolder is used.
     */
    private static final VarianceReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VarianceReportViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
