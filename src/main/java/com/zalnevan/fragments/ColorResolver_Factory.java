package com.zalnevan.fragments;

import android.content.Context;

import qc.a_2;

/**
 * Each get() asks contextProvider for a Context and builds a new ColorResolver. Nothing is cached
 * between calls.
 */
public final class ColorResolver_Factory implements a_2<ColorResolver> {
  private final a_2<Context> contextProvider;

  public ColorResolver_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ColorResolver_Factory create(a_2<Context> contextProvider) {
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
