/*
 * Exposes MapperModule's UserSettingsMapper as a Provider. create() or the constructor stores the
 * module, and each get() routes through the static provideUserSettingsMapper. That method asks the
 * module and lets Preconditions.checkNotNullFromProvides throw a NullPointerException if the
 * module returned null.
 */
package com.zalnevan.fragments.di;

import com.ixtetia.quicklinks.helpers.UserSettingsMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapperModule_ProvideUserSettingsMapperFactory implements Provider {
  /**
   * The only state: it is set once in the constructor and is final, so every get() asks the same
   * module object.
   */
  private final MapperModule module;

  public MapperModule_ProvideUserSettingsMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static MapperModule_ProvideUserSettingsMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideUserSettingsMapperFactory(module);
  }

  public static UserSettingsMapper provideUserSettingsMapper(MapperModule instance) {
    UserSettingsMapper mapper = instance.provideUserSettingsMapper();
    // Preconditions.checkNotNullFromProvides runs on the mapper before return. The returned reference is the one the module
    // gave.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  @Override
  public UserSettingsMapper get() {
    return provideUserSettingsMapper(module);
  }
}
