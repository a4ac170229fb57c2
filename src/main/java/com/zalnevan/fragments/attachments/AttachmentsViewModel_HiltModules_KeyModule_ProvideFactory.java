/*
 * Exposes KeyModule's key string as a javax.inject Provider; get and the static provide both
 * return it after a non-null check.
 */
package com.zalnevan.fragments.attachments;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AttachmentsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AttachmentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The string from KeyModule is passed to Preconditions.checkNotNullFromProvides and then returned as the same reference.
    String key = AttachmentsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is built when create first touches the holder; the factory keeps no state, so one
   * instance serves every caller.
   */
  public static final class InstanceHolder {
    private static final AttachmentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AttachmentsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
