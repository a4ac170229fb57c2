/*
 * Supplies TimesheetCustomFieldJsonAdapter objects from the same two dependencies, Moshi and
 * CustomFieldsHelper, fetched through providers; get() resolves them and hands construction to
 * newInstance().
 */
package com.zalnevan.fragments.utils.customfields;

import com.ixtetia.customfields.CustomFieldsHelper;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class TimesheetCustomFieldJsonAdapter_Factory implements Provider<TimesheetCustomFieldJsonAdapter> {
  private final Provider<Moshi> moshiProvider;

  /**
   * Both provider fields are final and assigned once in the constructor.
   */
  private final Provider<CustomFieldsHelper> customFieldsHelperProvider;

  public TimesheetCustomFieldJsonAdapter_Factory(Provider<Moshi> moshiProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    this.moshiProvider = moshiProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public TimesheetCustomFieldJsonAdapter get() {
    // Moshi is resolved before the helper on every call, and a new adapter is returned each time.
    return newInstance(moshiProvider.get(), customFieldsHelperProvider.get());
  }

  public static TimesheetCustomFieldJsonAdapter_Factory create(Provider<Moshi> moshiProvider,
      Provider<CustomFieldsHelper> customFieldsHelperProvider) {
    return new TimesheetCustomFieldJsonAdapter_Factory(moshiProvider, customFieldsHelperProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, skipping the providers.
   */
  public static TimesheetCustomFieldJsonAdapter newInstance(Moshi moshi,
      CustomFieldsHelper customFieldsHelper) {
    return new TimesheetCustomFieldJsonAdapter(moshi, customFieldsHelper);
  }
}
