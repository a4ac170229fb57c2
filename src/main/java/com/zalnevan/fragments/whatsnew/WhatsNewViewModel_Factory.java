/*
 * Supplies WhatsNewViewModel instances for Dagger. The view model takes no dependencies, so one
 * stateless factory held in the nested holder serves every create() call. Each get() still builds
 * a new view model.
 */
package com.zalnevan.fragments.whatsnew;

import javax.inject.Provider;

public final class WhatsNewViewModel_Factory implements Provider<WhatsNewViewModel> {
  @Override
  public WhatsNewViewModel get() {
    return newInstance();
  }

  public static WhatsNewViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static WhatsNewViewModel newInstance() {
    return new WhatsNewViewModel();
  }

  public static final class InstanceHolder {
    private static final WhatsNewViewModel_Factory INSTANCE = new WhatsNewViewModel_Factory();

    public static WhatsNewViewModel_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
