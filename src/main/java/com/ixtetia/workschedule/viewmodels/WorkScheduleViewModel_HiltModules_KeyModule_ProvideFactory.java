/*
 * Exposes the view model key from KeyModule.provide() as a Provider<String>. create() returns the
 * one instance kept in InstanceHolder, and get() delegates to the static provide().
 */
package com.ixtetia.workschedule.viewmodels;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the same string KeyModule.provide() gives, after passing it through Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    String key = WorkScheduleViewModel_HiltModules.KeyModule.provide();
    // Throws at once if the @Provides method ever returns null, because Dagger bindings reject
    // null unless they are marked nullable.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    static final WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
