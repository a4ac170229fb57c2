/*
 * Supplies SimpleDialogBuilder objects through the Provider interface: get delegates to
 * newInstance, which constructs a fresh builder on every call.
 */
package com.ixtetia.dialoghelper;

import javax.inject.Provider;

public final class SimpleDialogBuilder_Factory implements Provider<SimpleDialogBuilder> {
  @Override
  public SimpleDialogBuilder get() {
    return newInstance();
  }

  public static SimpleDialogBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleDialogBuilder newInstance() {
    return new SimpleDialogBuilder();
  }

  /**
   * Holds the one shared factory, created when this holder class is first loaded; create returns
   * that same instance every time.
   */
  public static final class InstanceHolder {
    private static final SimpleDialogBuilder_Factory INSTANCE = new SimpleDialogBuilder_Factory();

    private InstanceHolder() {
    }
  }
}
