/*
 * Supplies a FirebaseAnalytics object by asking FirebaseModule for it with a Context pulled from
 * contextProvider. get() fetches a Context on each call and delegates to the static
 * provideFirebaseAnalytics, which callers that already hold a module and a Context can also call
 * directly. If the module returns null, Preconditions.checkNotNullFromProvides throws a
 * NullPointerException instead of passing null on.
 */
package com.zalnevan.fragments.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements Provider {
  private final FirebaseModule module;

  /**
   * Asked for a Context anew on every get(); this class caches neither the Context nor the
   * analytics object.
   */
  private final Provider<Context> contextProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FirebaseModule_ProvideFirebaseAnalyticsFactory create(FirebaseModule module,
      Provider<Context> contextProvider) {
    return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context context) {
    FirebaseAnalytics analytics = instance.provideFirebaseAnalytics(context);
    // Preconditions.checkNotNullFromProvides runs on the result first. The reference returned is the one the module produced.
    Preconditions.checkNotNullFromProvides(analytics);
    return analytics;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }
}
