/*
 * Supplies the Android ConnectivityManager by passing a Context to
 * NetworkModule.provideConnectivityManager. get() pulls a Context from contextProvider on every
 * call, so the Context used is whatever that provider returns at that moment. It then defers to
 * the static method.
 */
package com.zalnevan.fragments.di;

import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideConnectivityManagerFactory implements Provider {
  private final NetworkModule module;

  /**
   * A Provider is held instead of a Context, so no Context is requested when this factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideConnectivityManagerFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(NetworkModule instance,
      Context context) {
    ConnectivityManager manager = instance.provideConnectivityManager(context);
    // Preconditions.checkNotNullFromProvides runs on the manager before return. The returned reference is the module's own.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }

  /**
   * If the module returns null, Preconditions.checkNotNullFromProvides throws a
   * NullPointerException from inside this call.
   */
  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }
}
