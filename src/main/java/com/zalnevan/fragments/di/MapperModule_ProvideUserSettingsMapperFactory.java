package com.zalnevan.fragments.di;

import com.ixtetia.quicklinks.helpers.UserSettingsMapper;

import qc.a_2;

import rg.e_2;

/**
 * Every get() calls the module anew. This class keeps no mapper of its own.
 */
public final class MapperModule_ProvideUserSettingsMapperFactory implements a_2 {
  private final MapperModule module;

  public MapperModule_ProvideUserSettingsMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static MapperModule_ProvideUserSettingsMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideUserSettingsMapperFactory(module);
  }

  public static UserSettingsMapper provideUserSettingsMapper(MapperModule instance) {
    UserSettingsMapper mapper = instance.provideUserSettingsMapper();
    // rg.e_2.y runs on the mapper before return. The returned reference is the one the module
    // gave.
    e_2.y(mapper);
    return mapper;
  }

  @Override
  public UserSettingsMapper get() {
    return provideUserSettingsMapper(module);
  }
}
