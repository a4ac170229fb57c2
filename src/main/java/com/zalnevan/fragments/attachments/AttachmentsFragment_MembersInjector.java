package com.zalnevan.fragments.attachments;

import com.ixtetia.datacache.DataManager;

/**
 * Only dataManager is injected; the field must stay non-private and visible to this package.
 */
public final class AttachmentsFragment_MembersInjector implements hb.a_2<AttachmentsFragment> {
  private final qc.a_2<DataManager> dataManagerProvider;

  public AttachmentsFragment_MembersInjector(qc.a_2<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static hb.a_2<AttachmentsFragment> create(
      qc.a_2<DataManager> dataManagerProvider) {
    return new AttachmentsFragment_MembersInjector(dataManagerProvider);}

  @Override
  public void injectMembers(AttachmentsFragment instance) {
    // A new value is fetched from the provider on every injection, not stored in this injector.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(AttachmentsFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
