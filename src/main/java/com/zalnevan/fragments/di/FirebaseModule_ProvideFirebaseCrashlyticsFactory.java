package com.zalnevan.fragments.di;

import l8.e_2;

import qc.a_2;

/**
 * This factory holds only the module. Each get() calls the module again, and there are no
 * dependencies to resolve.
 */
public final class FirebaseModule_ProvideFirebaseCrashlyticsFactory implements a_2 {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseCrashlyticsFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseModule_ProvideFirebaseCrashlyticsFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  public static e_2 provideFirebaseCrashlytics(
      FirebaseModule instance) {
    e_2 crashlytics = instance.provideFirebaseCrashlytics();
    // This is written as rg.e_2 because the plain e_2 in this file is the l8.e_2 import, which is
    // the returned type.
    rg.e_2.y(crashlytics);
    return crashlytics;
  }

  @Override
  public e_2 get() {
    return provideFirebaseCrashlytics(module);
  }
}
