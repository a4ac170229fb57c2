package com.zalnevan.fragments.di;

import ka.b0_2;

import qc.a_2;

import rg.e_2;

/**
 * The module method takes no adapters, unlike the one MoshiModule_ProvideMoshiFactory calls. Every
 * get() calls it again.
 */
public final class MoshiModule_ProvideEmptyMoshiFactory implements a_2 {
  private final MoshiModule module;

  public MoshiModule_ProvideEmptyMoshiFactory(MoshiModule module) {
    this.module = module;
  }

  public static MoshiModule_ProvideEmptyMoshiFactory create(MoshiModule module) {
    return new MoshiModule_ProvideEmptyMoshiFactory(module);
  }

  public static b0_2 provideEmptyMoshi(MoshiModule instance) {
    b0_2 moshi = instance.provideEmptyMoshi();
    e_2.y(moshi);
    return moshi;
  }

  @Override
  public b0_2 get() {
    return provideEmptyMoshi(module);
  }
}
