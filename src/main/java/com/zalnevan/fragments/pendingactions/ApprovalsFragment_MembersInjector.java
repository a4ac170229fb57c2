/*
 * Fills an ApprovalsFragment's single dataManager field after construction. injectMembers reads a
 * DataManager from the held provider and hands it to the static injectDataManager, which callers
 * already holding a DataManager may also use directly.
 */
package com.zalnevan.fragments.pendingactions;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

public final class ApprovalsFragment_MembersInjector implements MembersInjector<ApprovalsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public ApprovalsFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<ApprovalsFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new ApprovalsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(ApprovalsFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ApprovalsFragment instance, DataManager dataManager) {
    // Direct field write, so the fragment's field must not be private.
    instance.dataManager = dataManager;
  }
}
