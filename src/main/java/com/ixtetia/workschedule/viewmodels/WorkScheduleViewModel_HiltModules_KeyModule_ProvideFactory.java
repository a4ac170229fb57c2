package com.ixtetia.workschedule.viewmodels;

import qc.a_2;

import rg.e_2;

/**
 * Stateless; create() always returns the single shared instance.
 */
public final class WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the same string KeyModule.provide() gives, after passing it through e_2.y.
   */
  public static String provide() {
    String key = WorkScheduleViewModel_HiltModules.KeyModule.provide();
    e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    static final WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkScheduleViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
