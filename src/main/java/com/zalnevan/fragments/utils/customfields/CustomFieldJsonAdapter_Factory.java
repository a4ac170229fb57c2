/*
 * Builds CustomFieldJsonAdapter objects from a Moshi instance and a CustomFieldsHelper, each taken
 * from its own provider; get() resolves both and passes them to newInstance(), while create() only
 * wraps the providers.
 */
package com.zalnevan.fragments.utils.customfields;

import com.ixtetia.customfields.CustomFieldsHelper;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class CustomFieldJsonAdapter_Factory implements Provider<CustomFieldJsonAdapter> {
  /**
   * Providers are stored instead of values, so the dependencies are fetched only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Moshi> moshiProvider;

  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  public CustomFieldJsonAdapter_Factory(Provider<Moshi> moshiProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    this.moshiProvider = moshiProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public CustomFieldJsonAdapter get() {
    // Each call builds a new adapter; nothing is cached here.
    return newInstance(moshiProvider.get(), customFieldsHelperProvider.get());
  }

  public static CustomFieldJsonAdapter_Factory create(Provider<Moshi> moshiProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    return new CustomFieldJsonAdapter_Factory(moshiProvider, customFieldsHelperProvider);
  }

  public static CustomFieldJsonAdapter newInstance(Moshi moshi,
      CustomFieldsHelper customFieldsHelper) {
    return new CustomFieldJsonAdapter(moshi, customFieldsHelper);
  }
}
