package com.ixtetia.inappreview;

import android.content.Context;

public final class Preferences_Factory implements qc.a_2 {
  private final qc.a_2<Context> contextProvider;

  public Preferences_Factory(qc.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // Creates a new Preferences on each call and caches nothing.
    return newInstance(contextProvider.get());
  }

  public static Preferences_Factory create(qc.a_2<Context> contextProvider) {
    return new Preferences_Factory(contextProvider);
  }

  public static Preferences newInstance(Context context) {
    return new Preferences(context);
  }
}
