package com.ixtetia.filter;

import qc.a_2;

import rg.e_2;

/**
 * Stateless, so create() returns one shared instance. get() and provide() both return the string
 * from KeyModule.provide().
 */
public final class FilterViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = FilterViewModel_HiltModules.KeyModule.provide();
    e_2.y(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final FilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
