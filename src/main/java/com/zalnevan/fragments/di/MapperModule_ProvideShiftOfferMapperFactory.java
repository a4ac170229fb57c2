/*
 * Hands out the ShiftOfferMapper that MapperModule builds, wrapped as a Provider so the graph can
 * request it on demand. get() delegates to the static provideShiftOfferMapper with the stored
 * module, so both entry points share the same null check.
 */
package com.zalnevan.fragments.di;

import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.ShiftOfferMapper;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MapperModule_ProvideShiftOfferMapperFactory implements Provider {
  private final MapperModule module;

  public MapperModule_ProvideShiftOfferMapperFactory(MapperModule module) {
    this.module = module;
  }

  public static MapperModule_ProvideShiftOfferMapperFactory create(MapperModule module) {
    return new MapperModule_ProvideShiftOfferMapperFactory(module);
  }

  public static ShiftOfferMapper provideShiftOfferMapper(MapperModule instance) {
    ShiftOfferMapper mapper = instance.provideShiftOfferMapper();
    // Preconditions.checkNotNullFromProvides runs on the mapper first. The same reference is then returned.
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }

  /**
   * No mapper is kept here; whether repeated calls yield the same object depends only on the
   * module.
   */
  @Override
  public ShiftOfferMapper get() {
    return provideShiftOfferMapper(module);
  }
}
