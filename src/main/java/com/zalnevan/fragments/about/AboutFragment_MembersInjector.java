/*
 * Fills the dataManager field of an AboutFragment. injectMembers gets a DataManager from the held
 * provider and passes it to the static injectDataManager, which assigns the field directly;
 * callers that already hold a DataManager can call that static method themselves.
 */
package com.zalnevan.fragments.about;

import com.ixtetia.datacache.DataManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public AboutFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<DataManager> dataManagerProvider) {
    return new AboutFragment_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The provider is queried again for every instance injected; whether each fragment gets the
    // same DataManager depends only on that provider.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AboutFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
