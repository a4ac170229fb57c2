/*
 * Obtains a KotlinJsonAdapterFactory from MoshiModule on demand. get() passes the stored module to
 * the static provideKotlinJsonAdapterFactory. That method fails fast with a NullPointerException
 * from Preconditions.checkNotNullFromProvides when the module returns null, so a consumer never
 * receives a null factory from this provider.
 */
package com.zalnevan.fragments.di;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * KotlinJsonAdapterFactory is the type MoshiModule_ProvideMoshiFactory takes as
 * kotlinJsonAdapterFactory. This class stores no instance.
 */
public final class MoshiModule_ProvideKotlinJsonAdapterFactoryFactory implements Provider {
  private final MoshiModule module;

  public MoshiModule_ProvideKotlinJsonAdapterFactoryFactory(MoshiModule module) {
    this.module = module;
  }

  public static MoshiModule_ProvideKotlinJsonAdapterFactoryFactory create(MoshiModule module) {
    return new MoshiModule_ProvideKotlinJsonAdapterFactoryFactory(module);
  }

  public static KotlinJsonAdapterFactory provideKotlinJsonAdapterFactory(MoshiModule instance) {
    KotlinJsonAdapterFactory adapterFactory = instance.provideKotlinJsonAdapterFactory();
    Preconditions.checkNotNullFromProvides(adapterFactory);
    return adapterFactory;
  }

  /**
   * Needs no other providers; the module call is the only work done.
   */
  @Override
  public KotlinJsonAdapterFactory get() {
    return provideKotlinJsonAdapterFactory(module);
  }
}
