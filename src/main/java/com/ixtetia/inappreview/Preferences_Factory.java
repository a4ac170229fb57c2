/*
 * Produces a new Preferences object per get(), built from the Context that the provider returns on
 * that call.
 */
package com.ixtetia.inappreview;

import javax.inject.Provider;

import android.content.Context;

public final class Preferences_Factory implements Provider<Preferences> {
  private final Provider<Context> contextProvider;

  public Preferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // The Context is looked up each time rather than stored.
    return newInstance(contextProvider.get());
  }

  public static Preferences_Factory create(Provider<Context> contextProvider) {
    return new Preferences_Factory(contextProvider);
  }

  public static Preferences newInstance(Context context) {
    return new Preferences(context);
  }
}
