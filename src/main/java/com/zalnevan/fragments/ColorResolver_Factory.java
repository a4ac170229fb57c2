/*
 * Supplies ColorResolver objects on demand: each get() fetches a Context from the held provider
 * and builds a new ColorResolver with it, so nothing is cached here. create wraps a provider in a
 * factory, and newInstance builds a resolver from a Context already in hand.
 */
package com.zalnevan.fragments;

import android.content.Context;

import javax.inject.Provider;

public final class ColorResolver_Factory implements Provider<ColorResolver> {
  private final Provider<Context> contextProvider;

  public ColorResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ColorResolver_Factory create(Provider<Context> contextProvider) {
    return new ColorResolver_Factory(contextProvider);
  }

  public static ColorResolver newInstance(Context context) {
    return new ColorResolver(context);
  }

  @Override
  public ColorResolver get() {
    return newInstance(contextProvider.get());
  }
}
