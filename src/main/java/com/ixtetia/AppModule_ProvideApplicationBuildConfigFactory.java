/*
 * Supplies IBuildConfig by passing a Context from contextProvider into
 * AppModule.provideApplicationBuildConfig and rejecting a null result. get() resolves the Context
 * on each call and asks the module again, because nothing is cached in this class.
 */
package com.ixtetia;

import android.content.Context;

import com.zalnevan.fragments.di.IBuildConfig;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationBuildConfigFactory implements Provider<IBuildConfig> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideApplicationBuildConfigFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IBuildConfig get() {
    // The Context is fetched before the module runs, so a failing contextProvider stops the call
    // before any config is requested.
    return provideApplicationBuildConfig(module, contextProvider.get());
  }

  public static AppModule_ProvideApplicationBuildConfigFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideApplicationBuildConfigFactory(module, contextProvider);
  }

  public static IBuildConfig provideApplicationBuildConfig(AppModule instance, Context context) {
    IBuildConfig config = instance.provideApplicationBuildConfig(context);
    Preconditions.checkNotNull(config);
    return config;
  }
}
