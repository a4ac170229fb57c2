package com.ixtetia.quicklinks.helpers;

import qc.a_2;

/**
 * Each get() builds a new QuickLinksHelper from whatever the provider returns at that moment.
 * Nothing is cached here.
 */
public final class QuickLinksHelper_Factory implements a_2<QuickLinksHelper> {
  private final a_2<QuickLinksInterface> quickLinksInterfaceProvider;

  public QuickLinksHelper_Factory(
      a_2<QuickLinksInterface> quickLinksInterfaceProvider) {
    this.quickLinksInterfaceProvider = quickLinksInterfaceProvider;
  }

  @Override
  public QuickLinksHelper get() {
    return newInstance(quickLinksInterfaceProvider.get());
  }

  public static QuickLinksHelper_Factory create(
      a_2<QuickLinksInterface> quickLinksInterfaceProvider) {
    return new QuickLinksHelper_Factory(quickLinksInterfaceProvider);
  }

  public static QuickLinksHelper newInstance(QuickLinksInterface quickLinksInterface) {
    return new QuickLinksHelper(quickLinksInterface);
  }
}
