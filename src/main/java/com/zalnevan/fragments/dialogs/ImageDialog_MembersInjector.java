/*
 * Sets ImageDialog's dataManager field. injectMembers asks the held provider for a DataManager on
 * each call and assigns it through the static helper, which callers can also use to set the field
 * directly.
 */
package com.zalnevan.fragments.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.ixtetia.datacache.DataManager;

public final class ImageDialog_MembersInjector implements dagger.MembersInjector<ImageDialog> {
  private final javax.inject.Provider<DataManager> dataManagerProvider;

  public ImageDialog_MembersInjector(javax.inject.Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static dagger.MembersInjector<ImageDialog> create(
      javax.inject.Provider<DataManager> dataManagerProvider) {
    return new ImageDialog_MembersInjector(dataManagerProvider);
  }

  public void injectMembers(ImageDialog instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(ImageDialog instance, DataManager dataManager) {
    // A plain field write, so a null value is stored as given.
    instance.dataManager = dataManager;
  }
}
