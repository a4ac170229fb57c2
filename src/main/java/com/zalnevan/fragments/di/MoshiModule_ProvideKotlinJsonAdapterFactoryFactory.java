package com.zalnevan.fragments.di;

import ma.b_2;

import qc.a_2;

import rg.e_2;

/**
 * b_2 here is ma.b_2, the same type MoshiModule_ProvideMoshiFactory takes as
 * kotlinJsonAdapterFactory. This class stores no instance.
 */
public final class MoshiModule_ProvideKotlinJsonAdapterFactoryFactory implements a_2 {
  private final MoshiModule module;

  public MoshiModule_ProvideKotlinJsonAdapterFactoryFactory(MoshiModule module) {
    this.module = module;
  }

  public static MoshiModule_ProvideKotlinJsonAdapterFactoryFactory create(MoshiModule module) {
    return new MoshiModule_ProvideKotlinJsonAdapterFactoryFactory(module);
  }

  public static b_2 provideKotlinJsonAdapterFactory(MoshiModule instance) {
    b_2 adapterFactory = instance.provideKotlinJsonAdapterFactory();
    e_2.y(adapterFactory);
    return adapterFactory;
  }

  @Override
  public b_2 get() {
    return provideKotlinJsonAdapterFactory(module);
  }
}
