/*
 * Builds a fresh FilterService on every get or newInstance call. create returns one shared factory
 * held in InstanceHolder, which Java initialises on first access.
 */
package com.ixtetia.filter;

import javax.inject.Provider;

public final class FilterService_Factory implements Provider<FilterService> {
  @Override
  public FilterService get() {
    return newInstance();
  }

  public static FilterService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterService newInstance() {
    return new FilterService();
  }

  public static final class InstanceHolder {
    private static final FilterService_Factory INSTANCE = new FilterService_Factory();

    private InstanceHolder() {
    }
  }
}
