/*
 * Supplies AuthTokenDecoder from AppModule.provideAuthTokenDecoder and throws NullPointerException
 * if the module returns null; get() and the static method share that single path.
 */
package com.ixtetia;

import com.ixtetia.common.components.AuthTokenDecoder;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideAuthTokenDecoderFactory implements Provider<AuthTokenDecoder> {
  private final AppModule module;

  public AppModule_ProvideAuthTokenDecoderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AuthTokenDecoder get() {
    return provideAuthTokenDecoder(module);
  }

  public static AppModule_ProvideAuthTokenDecoderFactory create(AppModule module) {
    return new AppModule_ProvideAuthTokenDecoderFactory(module);
  }

  /**
   * Static so a caller holding only the module can get a decoder without building a factory.
   */
  public static AuthTokenDecoder provideAuthTokenDecoder(AppModule instance) {
    AuthTokenDecoder decoder = instance.provideAuthTokenDecoder();
    Preconditions.checkNotNull(decoder);
    return decoder;
  }
}
