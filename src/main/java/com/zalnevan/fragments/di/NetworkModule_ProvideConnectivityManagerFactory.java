package com.zalnevan.fragments.di;

import android.content.Context;
import android.net.ConnectivityManager;

import qc.a_2;

import rg.e_2;

/**
 * Each get() fetches a Context and asks the module for the ConnectivityManager again. No manager
 * is held here.
 */
public final class NetworkModule_ProvideConnectivityManagerFactory implements a_2 {
  private final NetworkModule module;

  private final a_2<Context> contextProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(NetworkModule module,
      a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static NetworkModule_ProvideConnectivityManagerFactory create(NetworkModule module,
      a_2<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(NetworkModule instance,
      Context context) {
    ConnectivityManager manager = instance.provideConnectivityManager(context);
    // rg.e_2.y runs on the manager before return. The returned reference is the module's own.
    e_2.y(manager);
    return manager;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }
}
