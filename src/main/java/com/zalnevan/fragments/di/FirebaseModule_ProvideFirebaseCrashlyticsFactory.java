/*
 * Supplies FirebaseCrashlytics by calling FirebaseModule.provideFirebaseCrashlytics, which takes
 * no inputs. The constructor and create() let the graph hold this class as a Provider. The static
 * method does the work and turns a null result into a NullPointerException via
 * Preconditions.checkNotNullFromProvides.
 */
package com.zalnevan.fragments.di;

import dagger.internal.Preconditions;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

public final class FirebaseModule_ProvideFirebaseCrashlyticsFactory implements Provider {
  private final FirebaseModule module;

  public FirebaseModule_ProvideFirebaseCrashlyticsFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseModule_ProvideFirebaseCrashlyticsFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvideFirebaseCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideFirebaseCrashlytics(
      FirebaseModule instance) {
    FirebaseCrashlytics crashlytics = instance.provideFirebaseCrashlytics();
    Preconditions.checkNotNullFromProvides(crashlytics);
    return crashlytics;
  }

  /**
   * Calls the module again on every invocation; this class stores no result.
   */
  @Override
  public FirebaseCrashlytics get() {
    return provideFirebaseCrashlytics(module);
  }
}
