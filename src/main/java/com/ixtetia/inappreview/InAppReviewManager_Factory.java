package com.ixtetia.inappreview;

import android.content.Context;

public final class InAppReviewManager_Factory implements qc.a_2 {
  private final qc.a_2<Context> contextProvider;

  public InAppReviewManager_Factory(qc.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InAppReviewManager get() {
    // Creates a new manager on each call, using whatever Context the provider returns.
    return newInstance(contextProvider.get());
  }

  public static InAppReviewManager_Factory create(qc.a_2<Context> contextProvider) {
    return new InAppReviewManager_Factory(contextProvider);
  }

  public static InAppReviewManager newInstance(Context context) {
    return new InAppReviewManager(context);
  }
}
