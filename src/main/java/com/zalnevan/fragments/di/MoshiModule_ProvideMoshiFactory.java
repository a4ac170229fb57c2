package com.zalnevan.fragments.di;

import com.zalnevan.fragments.utils.customfields.CustomFieldJsonAdapter;
import com.zalnevan.fragments.utils.customfields.TimesheetCustomFieldJsonAdapter;

import ka.b0_2;

import ma.b_2;

import qc.a_2;

import rg.e_2;

/**
 * This factory needs three resolved dependencies. All three are fetched from their providers on
 * every get(), and nothing is kept between calls.
 */
public final class MoshiModule_ProvideMoshiFactory implements a_2 {
  private final MoshiModule module;

  private final a_2<TimesheetCustomFieldJsonAdapter> timesheetCustomFieldJsonAdapterProvider;

  private final a_2<CustomFieldJsonAdapter> customFieldJsonAdapterProvider;

  private final a_2<b_2> kotlinJsonAdapterFactoryProvider;

  public MoshiModule_ProvideMoshiFactory(MoshiModule module,
      a_2<TimesheetCustomFieldJsonAdapter> timesheetCustomFieldJsonAdapterProvider,
      a_2<CustomFieldJsonAdapter> customFieldJsonAdapterProvider,
      a_2<b_2> kotlinJsonAdapterFactoryProvider) {
    this.module = module;
    this.timesheetCustomFieldJsonAdapterProvider = timesheetCustomFieldJsonAdapterProvider;
    this.customFieldJsonAdapterProvider = customFieldJsonAdapterProvider;
    this.kotlinJsonAdapterFactoryProvider = kotlinJsonAdapterFactoryProvider;
  }

  public static MoshiModule_ProvideMoshiFactory create(MoshiModule module,
      a_2<TimesheetCustomFieldJsonAdapter> timesheetCustomFieldJsonAdapterProvider,
      a_2<CustomFieldJsonAdapter> customFieldJsonAdapterProvider,
      a_2<b_2> kotlinJsonAdapterFactoryProvider) {
    return new MoshiModule_ProvideMoshiFactory(module, timesheetCustomFieldJsonAdapterProvider, customFieldJsonAdapterProvider, kotlinJsonAdapterFactoryProvider);
  }

  public static b0_2 provideMoshi(MoshiModule instance,
      TimesheetCustomFieldJsonAdapter timesheetCustomFieldJsonAdapter,
      CustomFieldJsonAdapter customFieldJsonAdapter,
      b_2 kotlinJsonAdapterFactory) {
    b0_2 moshi = instance.provideMoshi(timesheetCustomFieldJsonAdapter, customFieldJsonAdapter, kotlinJsonAdapterFactory);
    e_2.y(moshi);
    return moshi;
  }

  @Override
  public b0_2 get() {
    // Java evaluates the arguments left to right, in the order provideMoshi declares them.
    // Swapping the two adapter providers fails to compile because their types differ.
    return provideMoshi(module, timesheetCustomFieldJsonAdapterProvider.get(), customFieldJsonAdapterProvider.get(), kotlinJsonAdapterFactoryProvider.get());
  }
}
