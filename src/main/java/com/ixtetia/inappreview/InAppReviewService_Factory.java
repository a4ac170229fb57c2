package com.ixtetia.inappreview;

public final class InAppReviewService_Factory implements qc.a_2 {
  private final qc.a_2<InAppReviewManager> managerProvider;

  private final qc.a_2<InAppPreferences> preferencesProvider;

  public InAppReviewService_Factory(qc.a_2<InAppReviewManager> managerProvider,
      qc.a_2<InAppPreferences> preferencesProvider) {
    this.managerProvider = managerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InAppReviewService get() {
    // Both providers are queried on each call, so every service gets the dependencies they return
    // at that moment.
    return newInstance(managerProvider.get(), preferencesProvider.get());
  }

  public static InAppReviewService_Factory create(
      qc.a_2<InAppReviewManager> managerProvider,
      qc.a_2<InAppPreferences> preferencesProvider) {
    return new InAppReviewService_Factory(managerProvider, preferencesProvider);
  }

  public static InAppReviewService newInstance(InAppReviewManager manager,
      InAppPreferences preferences) {
    // Argument order must match the InAppReviewService constructor: manager first, then
    // preferences.
    return new InAppReviewService(manager, preferences);
  }
}
