/*
 * Singleton factory for UserContextImpl. get creates a new, dependency-free instance on every
 * call, and the component's scope decides whether instances are shared.
 */
package com.ixtetia.models;

import javax.inject.Provider;

public final class UserContextImpl_Factory implements Provider<UserContextImpl> {
  @Override
  public UserContextImpl get() {
    return newInstance();
  }

  public static UserContextImpl_Factory create() {
    return UserContextImpl_Factory.InstanceHolder.getInstance();
  }

  public static UserContextImpl newInstance() {
    return new UserContextImpl();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this once, when the holder class is first accessed.
     */
    private static final UserContextImpl_Factory INSTANCE = new UserContextImpl_Factory();

    public static UserContextImpl_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
