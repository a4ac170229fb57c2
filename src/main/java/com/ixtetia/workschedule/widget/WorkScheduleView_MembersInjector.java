package com.ixtetia.workschedule.widget;

import com.ixtetia.networking.WebService;

/**
 * Fills WorkScheduleView.webService from the provider, one get() per injectMembers call.
 */
public final class WorkScheduleView_MembersInjector implements hb.a_2<WorkScheduleView> {
  private final qc.a_2<WebService> webServiceProvider;

  public WorkScheduleView_MembersInjector(qc.a_2<WebService> webServiceProvider) {
    this.webServiceProvider = webServiceProvider;
  }

  public static hb.a_2<WorkScheduleView> create(qc.a_2<WebService> webServiceProvider) {
    return new WorkScheduleView_MembersInjector(webServiceProvider);
  }

  @Override
  public void injectMembers(WorkScheduleView instance) {
    injectWebService(instance, webServiceProvider.get());
  }

  /**
   * Direct field write, so webService must stay non-private for this to compile.
   */
  public static void injectWebService(WorkScheduleView instance, WebService webService) {
    instance.webService = webService;
  }
}
