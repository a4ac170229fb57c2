/*
 * Builds WhatsNewHandler instances for Dagger from two providers, one for a preference store and
 * one for a build-config source. get() asks both providers again on every call, so whether
 * handlers share those objects depends on the providers' scoping. newInstance lets a caller that
 * already holds both values build a handler directly.
 */
package com.zalnevan.fragments.whatsnew;

import javax.inject.Provider;

import com.ixtetia.datacache.IPreference;
import com.zalnevan.fragments.di.IBuildConfig;

public final class WhatsNewHandler_Factory implements Provider<WhatsNewHandler> {
  private final Provider<IPreference> prefsProvider;

  private final Provider<IBuildConfig> buildConfigProvider;

  public WhatsNewHandler_Factory(Provider<IPreference> prefsProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    this.prefsProvider = prefsProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public WhatsNewHandler get() {
    return newInstance(prefsProvider.get(), buildConfigProvider.get());
  }

  public static WhatsNewHandler_Factory create(Provider<IPreference> prefsProvider,
      Provider<IBuildConfig> buildConfigProvider) {
    return new WhatsNewHandler_Factory(prefsProvider, buildConfigProvider);
  }

  public static WhatsNewHandler newInstance(IPreference prefs, IBuildConfig buildConfig) {
    return new WhatsNewHandler(prefs, buildConfig);
  }
}
