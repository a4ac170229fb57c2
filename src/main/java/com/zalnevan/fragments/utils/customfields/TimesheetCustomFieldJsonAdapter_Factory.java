package com.zalnevan.fragments.utils.customfields;

import com.ixtetia.customfields.CustomFieldsHelper;

import ka.b0_2;

import qc.a_2;

/**
 * Holds two providers and reads them only in get(), never in the constructor or create().
 */
public final class TimesheetCustomFieldJsonAdapter_Factory implements a_2<TimesheetCustomFieldJsonAdapter> {
  private final a_2<b0_2> moshiProvider;

  private final a_2<CustomFieldsHelper> customFieldsHelperProvider;

  public TimesheetCustomFieldJsonAdapter_Factory(a_2<b0_2> moshiProvider,
      a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    this.moshiProvider = moshiProvider;
    this.customFieldsHelperProvider = customFieldsHelperProvider;
  }

  @Override
  public TimesheetCustomFieldJsonAdapter get() {
    // Each call reads both providers and builds a new adapter. No instance is cached here.
    return newInstance(moshiProvider.get(), customFieldsHelperProvider.get());
  }

  public static TimesheetCustomFieldJsonAdapter_Factory create(a_2<b0_2> moshiProvider,
      a_2<CustomFieldsHelper> customFieldsHelperProvider) {
    return new TimesheetCustomFieldJsonAdapter_Factory(moshiProvider, customFieldsHelperProvider);
  }

  /**
   * Takes values that are already resolved, so it can build an adapter without any provider.
   */
  public static TimesheetCustomFieldJsonAdapter newInstance(b0_2 moshi,
      CustomFieldsHelper customFieldsHelper) {
    return new TimesheetCustomFieldJsonAdapter(moshi, customFieldsHelper);
  }
}
