/*
 * Builds a Moshi by handing MoshiModule.provideMoshi two custom JSON adapters and a
 * KotlinJsonAdapterFactory, each drawn from its own Provider. The constructor only stores the
 * providers, and nothing is resolved until get() pulls all three dependencies and passes them to
 * the static provideMoshi. That static method can also be called with ready-made arguments, and it
 * turns a null Moshi from the module into a NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package com.zalnevan.fragments.di;

import com.zalnevan.fragments.utils.customfields.CustomFieldJsonAdapter;
import com.zalnevan.fragments.utils.customfields.TimesheetCustomFieldJsonAdapter;

import com.squareup.moshi.Moshi;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class MoshiModule_ProvideMoshiFactory implements Provider {
  private final MoshiModule module;

  private final Provider<TimesheetCustomFieldJsonAdapter> timesheetCustomFieldJsonAdapterProvider;

  private final Provider<CustomFieldJsonAdapter> customFieldJsonAdapterProvider;

  private final Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider;

  /**
   * Stores the providers without calling them, so no adapter is created until get() runs.
   */
  public MoshiModule_ProvideMoshiFactory(MoshiModule module,
      Provider<TimesheetCustomFieldJsonAdapter> timesheetCustomFieldJsonAdapterProvider,
      Provider<CustomFieldJsonAdapter> customFieldJsonAdapterProvider,
      Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    this.module = module;
    this.timesheetCustomFieldJsonAdapterProvider = timesheetCustomFieldJsonAdapterProvider;
    this.customFieldJsonAdapterProvider = customFieldJsonAdapterProvider;
    this.kotlinJsonAdapterFactoryProvider = kotlinJsonAdapterFactoryProvider;
  }

  public static MoshiModule_ProvideMoshiFactory create(MoshiModule module,
      Provider<TimesheetCustomFieldJsonAdapter> timesheetCustomFieldJsonAdapterProvider,
      Provider<CustomFieldJsonAdapter> customFieldJsonAdapterProvider,
      Provider<KotlinJsonAdapterFactory> kotlinJsonAdapterFactoryProvider) {
    return new MoshiModule_ProvideMoshiFactory(module, timesheetCustomFieldJsonAdapterProvider, customFieldJsonAdapterProvider, kotlinJsonAdapterFactoryProvider);
  }

  public static Moshi provideMoshi(MoshiModule instance,
      TimesheetCustomFieldJsonAdapter timesheetCustomFieldJsonAdapter,
      CustomFieldJsonAdapter customFieldJsonAdapter,
      KotlinJsonAdapterFactory kotlinJsonAdapterFactory) {
    Moshi moshi = instance.provideMoshi(timesheetCustomFieldJsonAdapter, customFieldJsonAdapter, kotlinJsonAdapterFactory);
    Preconditions.checkNotNullFromProvides(moshi);
    return moshi;
  }

  /**
   * Java evaluates the arguments left to right: the timesheet adapter is fetched first, then the
   * custom field adapter, then the Kotlin factory. If any of these providers throws, the module is
   * never called.
   */
  @Override
  public Moshi get() {
    return provideMoshi(module, timesheetCustomFieldJsonAdapterProvider.get(), customFieldJsonAdapterProvider.get(), kotlinJsonAdapterFactoryProvider.get());
  }
}
