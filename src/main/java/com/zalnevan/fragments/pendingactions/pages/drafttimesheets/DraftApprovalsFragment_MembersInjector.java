/*
 * Fills a DraftApprovalsFragment's dataManager field from a provider. The constructor or create
 * stores the provider, and injectMembers pulls one DataManager from it and passes it to the static
 * injectDataManager, which assigns the field.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;

public final class DraftApprovalsFragment_MembersInjector implements MembersInjector<DraftApprovalsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public DraftApprovalsFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DraftApprovalsFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new DraftApprovalsFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DraftApprovalsFragment instance) {
    // A new get call is made on every injection, so the provider's scoping decides whether
    // fragments share one DataManager.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(DraftApprovalsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
