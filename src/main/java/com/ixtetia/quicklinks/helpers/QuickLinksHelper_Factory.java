/*
 * Supplies QuickLinksHelper objects through the javax.inject Provider interface. Each get call
 * pulls a fresh QuickLinksInterface from the wrapped provider and passes it to the helper's
 * constructor. The static create and newInstance methods build the factory or the helper directly
 * without going through get.
 */
package com.ixtetia.quicklinks.helpers;

import javax.inject.Provider;

public final class QuickLinksHelper_Factory implements Provider<QuickLinksHelper> {
  private final Provider<QuickLinksInterface> quickLinksInterfaceProvider;

  public QuickLinksHelper_Factory(
      Provider<QuickLinksInterface> quickLinksInterfaceProvider) {
    this.quickLinksInterfaceProvider = quickLinksInterfaceProvider;
  }

  @Override
  public QuickLinksHelper get() {
    // The factory caches nothing, so every call builds a new helper and asks the wrapped provider
    // again.
    return newInstance(quickLinksInterfaceProvider.get());
  }

  public static QuickLinksHelper_Factory create(
      Provider<QuickLinksInterface> quickLinksInterfaceProvider) {
    return new QuickLinksHelper_Factory(quickLinksInterfaceProvider);
  }

  public static QuickLinksHelper newInstance(QuickLinksInterface quickLinksInterface) {
    return new QuickLinksHelper(quickLinksInterface);
  }
}
