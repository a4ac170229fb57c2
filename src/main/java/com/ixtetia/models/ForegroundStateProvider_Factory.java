/*
 * Stateless factory that is shared through a holder singleton. get constructs a new
 * ForegroundStateProvider with the no-argument constructor on every call, so any sharing must come
 * from scoping in the component.
 */
package com.ixtetia.models;

import javax.inject.Provider;

public final class ForegroundStateProvider_Factory implements Provider<ForegroundStateProvider> {
  @Override
  public ForegroundStateProvider get() {
    return newInstance();
  }

  public static ForegroundStateProvider_Factory create() {
    return ForegroundStateProvider_Factory.InstanceHolder.getInstance();
  }

  public static ForegroundStateProvider newInstance() {
    return new ForegroundStateProvider();
  }

  public static final class InstanceHolder {
    /**
     * The holder class is initialized only on first access to it, so the singleton exists once
     * create is first called.
     */
    private static final ForegroundStateProvider_Factory INSTANCE = new ForegroundStateProvider_Factory();

    public static ForegroundStateProvider_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
