/*
 * Fills a WorkScheduleView's webService field. injectMembers gets a WebService from the stored
 * provider on every call and assigns it through the static injectWebService. Callers can also use
 * that method with a WebService of their own.
 */
package com.ixtetia.workschedule.widget;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixtetia.networking.WebService;

public final class WorkScheduleView_MembersInjector implements MembersInjector<WorkScheduleView> {
  private final Provider<WebService> webServiceProvider;

  public WorkScheduleView_MembersInjector(Provider<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<WorkScheduleView> create(Provider<WebService> webServiceProvider) {
    return new WorkScheduleView_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(WorkScheduleView instance) {
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectWebService(WorkScheduleView instance, WebService webService) {
    // Assigning directly requires webService in WorkScheduleView to be neither private nor final.
    instance.webService = webService;
  }
}
