package com.zalnevan.fragments.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import qc.a_2;

import rg.e_2;

/**
 * Every get() takes a Context from contextProvider and calls the module again. Nothing is cached
 * in this class.
 */
public final class FirebaseModule_ProvideFirebaseAnalyticsFactory implements a_2 {
  private final FirebaseModule module;

  private final a_2<Context> contextProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsFactory(FirebaseModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static FirebaseModule_ProvideFirebaseAnalyticsFactory create(FirebaseModule module,
      a_2<Context> contextProvider) {
    return new FirebaseModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  /**
   * This is static, so a caller that already holds a Context can build the value without a factory
   * instance.
   */
  public static FirebaseAnalytics provideFirebaseAnalytics(FirebaseModule instance,
      Context context) {
    FirebaseAnalytics analytics = instance.provideFirebaseAnalytics(context);
    // rg.e_2.y runs on the result first. The reference returned is the one the module produced.
    e_2.y(analytics);
    return analytics;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }
}
