/*
 * Creates IdentityMultiSelectViewModel instances for injection, and the view model takes no
 * dependencies. create always returns the one shared factory held in InstanceHolder, yet get
 * builds a new view model on every call.
 */
package com.ixtetia.selection;

import javax.inject.Provider;

public final class IdentityMultiSelectViewModel_Factory implements Provider<IdentityMultiSelectViewModel> {
  @Override
  public IdentityMultiSelectViewModel get() {
    return newInstance();
  }

  public static IdentityMultiSelectViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityMultiSelectViewModel newInstance() {
    return new IdentityMultiSelectViewModel();
  }

  public static final class InstanceHolder {
    private static final IdentityMultiSelectViewModel_Factory INSTANCE = new IdentityMultiSelectViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
