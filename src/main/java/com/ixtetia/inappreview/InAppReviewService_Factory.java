/*
 * Creates InAppReviewService from two providers, one for InAppReviewManager and one for
 * InAppPreferences. Both are resolved inside get(), in the order manager then preferences. create
 * and newInstance are static shortcuts, for building the factory and for building a service
 * directly from ready objects.
 */
package com.ixtetia.inappreview;

import javax.inject.Provider;

public final class InAppReviewService_Factory implements Provider<InAppReviewService> {
  private final Provider<InAppReviewManager> managerProvider;

  private final Provider<InAppPreferences> preferencesProvider;

  public InAppReviewService_Factory(Provider<InAppReviewManager> managerProvider,
      Provider<InAppPreferences> preferencesProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InAppReviewService get() {
    // A new service is built on every call. Sharing depends on the providers passed in.
    return newInstance(managerProvider.get(), preferencesProvider.get());
  }

  public static InAppReviewService_Factory create(
      Provider<InAppReviewManager> managerProvider,
      Provider<InAppPreferences> preferencesProvider) {
    return new InAppReviewService_Factory(managerProvider, preferencesProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both dependencies.
   */
  public static InAppReviewService newInstance(InAppReviewManager manager,
      InAppPreferences preferences) {
    return new InAppReviewService(manager, preferences);
  }
}
