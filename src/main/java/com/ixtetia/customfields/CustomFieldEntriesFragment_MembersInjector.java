/*
 * Fills the schedulerProvider field of a CustomFieldEntriesFragment: injectMembers takes a fresh
 * value from the held Provider on each call and hands it to injectSchedulerProvider, which can
 * also be called directly with a ready value.
 */
package com.ixtetia.customfields;

import com.ixtetia.models.BaseSchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CustomFieldEntriesFragment_MembersInjector implements MembersInjector<CustomFieldEntriesFragment> {
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public CustomFieldEntriesFragment_MembersInjector(
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<CustomFieldEntriesFragment> create(
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new CustomFieldEntriesFragment_MembersInjector(schedulerProvider);
  }

  @Override
  public void injectMembers(CustomFieldEntriesFragment instance) {
    injectSchedulerProvider(instance, schedulerProvider.get());
  }

  public static void injectSchedulerProvider(CustomFieldEntriesFragment instance,
      BaseSchedulerProvider schedulerProvider) {
    // Direct field write, so the fragment's field must be visible from this class in the same
    // package and cannot be private.
    instance.schedulerProvider = schedulerProvider;
  }
}
