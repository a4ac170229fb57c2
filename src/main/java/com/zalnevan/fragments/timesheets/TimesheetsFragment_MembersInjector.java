/*
 * Fills four fields of a TimesheetsFragment from Dagger providers. The constructor or create()
 * stores one provider per dependency. injectMembers() then calls get() on each and hands the
 * result to a static inject method, which writes the matching field directly, so those fields must
 * stay visible to this package. Each static inject method can also be called on its own to set a
 * single field.
 */
package com.zalnevan.fragments.timesheets;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;
import com.ixtetia.datacache.IPreference;
import com.ixtetia.filter.FilterService;
import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;

public final class TimesheetsFragment_MembersInjector implements MembersInjector<TimesheetsFragment> {
  /**
   * Supplies the value written to the fragment's baseSchedulerProvider field; the other three
   * providers feed their own fields in the same way.
   */
  private final javax.inject.Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final javax.inject.Provider<FilterService> filterServiceProvider;

  private final javax.inject.Provider<IPreference> preferencesProvider;

  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public TimesheetsFragment_MembersInjector(javax.inject.Provider<BaseSchedulerProvider> baseSchedulerProvider,
      javax.inject.Provider<FilterService> filterServiceProvider, javax.inject.Provider<IPreference> preferencesProvider,
      javax.inject.Provider<DataManager> dataManagerProvider) {
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  /**
   * Static counterpart of the constructor that returns the new injector typed as MembersInjector.
   */
  public static MembersInjector<TimesheetsFragment> create(
      javax.inject.Provider<BaseSchedulerProvider> baseSchedulerProvider,
      javax.inject.Provider<FilterService> filterServiceProvider, javax.inject.Provider<IPreference> preferencesProvider,
      javax.inject.Provider<DataManager> dataManagerProvider) {
    return new TimesheetsFragment_MembersInjector(baseSchedulerProvider, filterServiceProvider, preferencesProvider, dataManagerProvider);
  }

  /**
   * Assigns the field with no null check, so a null argument leaves the field null.
   */
  public static void injectBaseSchedulerProvider(TimesheetsFragment instance,
      BaseSchedulerProvider baseSchedulerProvider) {
    instance.baseSchedulerProvider = baseSchedulerProvider;
  }

  public static void injectDataManager(TimesheetsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectFilterService(TimesheetsFragment instance,
      FilterService filterService) {
    instance.filterService = filterService;
  }

  public static void injectPreferences(TimesheetsFragment instance, IPreference preferences) {
    instance.preferences = preferences;
  }

  /**
   * Each get() asks its provider again, so whether the fragment receives a shared or a fresh
   * object depends on how that provider is scoped. Fields are set in a fixed order: scheduler,
   * filter service, preferences, then data manager.
   */
  @Override
  public void injectMembers(TimesheetsFragment instance) {
    injectBaseSchedulerProvider(instance, baseSchedulerProvider.get());
    injectFilterService(instance, filterServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }
}
