/*
 * Supplies the view model key string from KeyModule to Dagger. get and provide both return
 * KeyModule.provide's result after a null check. create hands out one shared factory held in
 * InstanceHolder.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    String key = DraftApprovalsViewModel_HiltModules.KeyModule.provide();
    // The key passes through Preconditions.checkNotNullFromProvides and the same reference is returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * This instance is built when InstanceHolder is first loaded, which happens on the first
     * create call, so every caller receives the same factory.
     */
    private static final DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory();

    public static DraftApprovalsViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
