package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import rg.e_2;

public final class DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory implements qc.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so one shared instance serves every call.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = DraftApprovalsViewModel_HiltModules.KeyModule.provide();
    // The key passes through e_2.y and the same reference is returned.
    e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance only when InstanceHolder is first touched.
     */
    private static final DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
