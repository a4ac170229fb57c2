package com.ixtetia.dialoghelper;

import qc.a_2;

public final class SimpleDialogBuilder_Factory implements a_2 {
  @Override
  public SimpleDialogBuilder get() {
    return newInstance();
  }

  public static SimpleDialogBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a new SimpleDialogBuilder; only the factory object itself is shared, through
   * InstanceHolder.
   */
  public static SimpleDialogBuilder newInstance() {
    return new SimpleDialogBuilder();
  }

  public static final class InstanceHolder {
    private static final SimpleDialogBuilder_Factory INSTANCE = new SimpleDialogBuilder_Factory();

    private InstanceHolder() {
    }
  }
}
