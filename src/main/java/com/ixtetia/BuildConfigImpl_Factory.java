/*
 * Dependency injection factory that builds a new BuildConfigImpl from a Context: get pulls a
 * Context from the stored provider on every call, create wraps a provider, and newInstance
 * constructs the object directly.
 */
package com.ixtetia;

import android.content.Context;

import javax.inject.Provider;

public final class BuildConfigImpl_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public BuildConfigImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildConfigImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BuildConfigImpl_Factory create(Provider<Context> contextProvider) {
    return new BuildConfigImpl_Factory(contextProvider);
  }

  public static BuildConfigImpl newInstance(Context context) {
    return new BuildConfigImpl(context);
  }
}
