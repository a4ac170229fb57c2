/*
 * Sets an AttachmentsFragment's dataManager from a Provider kept since construction; each
 * injectMembers call draws a value from it.
 */
package com.zalnevan.fragments.attachments;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.ixtetia.datacache.DataManager;

public final class AttachmentsFragment_MembersInjector implements MembersInjector<AttachmentsFragment> {
  private final Provider<DataManager> dataManagerProvider;

  public AttachmentsFragment_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<AttachmentsFragment> create(
      Provider<DataManager> dataManagerProvider) {
    return new AttachmentsFragment_MembersInjector(dataManagerProvider);}

  @Override
  public void injectMembers(AttachmentsFragment instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Static, so a caller can set the field on a given fragment without an injector; the value is
   * assigned unchecked.
   */
  public static void injectDataManager(AttachmentsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
