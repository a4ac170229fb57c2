/*
 * Supplies the Moshi returned by MoshiModule.provideEmptyMoshi, which takes no adapters or other
 * inputs, unlike provideMoshi, which receives three. get() delegates to the static method, which
 * throws a NullPointerException if the module returns null.
 */
package com.zalnevan.fragments.di;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MoshiModule_ProvideEmptyMoshiFactory implements Provider {
  private final MoshiModule module;

  public MoshiModule_ProvideEmptyMoshiFactory(MoshiModule module) {
    this.module = module;
  }

  public static MoshiModule_ProvideEmptyMoshiFactory create(MoshiModule module) {
    return new MoshiModule_ProvideEmptyMoshiFactory(module);
  }

  public static Moshi provideEmptyMoshi(MoshiModule instance) {
    Moshi moshi = instance.provideEmptyMoshi();
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  @Override
  public Moshi get() {
    return provideEmptyMoshi(module);
  }
}
