package com.zalnevan.fragments.utils.customfields;

import com.ixtetia.customfields.CustomFieldsHelper;

import ka.b0_2;

import qc.a_2;

/**
 * Supplies CustomFieldJsonAdapter instances from two providers. It holds the providers, not their
 * values.
 */
public final class CustomFieldJsonAdapter_Factory implements a_2<CustomFieldJsonAdapter> {
  private final a_2<b0_2> moshiProvider;

  private final a_2<CustomFieldsHelper> customFieldsHelperProvider;

  public CustomFieldJsonAdapter_Factory(a_2<b0_2> moshiProvider,
      a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    this.moshiProvider = moshiProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public CustomFieldJsonAdapter get() {
    // Both providers are read on every call, so each call builds a fresh adapter.
    return newInstance(moshiProvider.get(), customFieldsHelperProvider.get());
  }

  public static CustomFieldJsonAdapter_Factory create(a_2<b0_2> moshiProvider,
      a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    return new CustomFieldJsonAdapter_Factory(moshiProvider, customFieldsHelperProvider);
  }

  /**
   * Argument order must match the CustomFieldJsonAdapter constructor.
   */
  public static CustomFieldJsonAdapter newInstance(b0_2 moshi,
      CustomFieldsHelper customFieldsHelper) {
    return new CustomFieldJsonAdapter(moshi, customFieldsHelper);
  }
}
