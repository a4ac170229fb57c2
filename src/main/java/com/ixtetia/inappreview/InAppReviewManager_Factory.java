/*
 * Supplies an InAppReviewManager for each get(), built from the Context that the injected provider
 * returns at that moment.
 */
package com.ixtetia.inappreview;

import javax.inject.Provider;

import android.content.Context;

public final class InAppReviewManager_Factory implements Provider<InAppReviewManager> {
  private final Provider<Context> contextProvider;

  public InAppReviewManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppReviewManager get() {
    // Each call builds a new manager, and the Context is fetched per call.
    return newInstance(contextProvider.get());
  }

  public static InAppReviewManager_Factory create(Provider<Context> contextProvider) {
    return new InAppReviewManager_Factory(contextProvider);
  }

  public static InAppReviewManager newInstance(Context context) {
    return new InAppReviewManager(context);
  }
}
