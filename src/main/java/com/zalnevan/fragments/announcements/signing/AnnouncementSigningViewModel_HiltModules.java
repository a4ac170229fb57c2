package com.zalnevan.fragments.announcements.signing;

import androidx.lifecycle.ViewModel;

public final class AnnouncementSigningViewModel_HiltModules {
  /**
   * Only a container for the nested modules; the private constructor prevents instances.
   */
  private AnnouncementSigningViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Abstract, so no body exists here; it binds the concrete view model as a ViewModel.
     */
    public abstract ViewModel binds(AnnouncementSigningViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {}

    // Map key under which the view model is bound.
    public static String provide() {
      // This string equals the view model's fully qualified class name, so moving or renaming the
      // class means updating it too.
      return "com.zalnevan.fragments.announcements.signing.AnnouncementSigningViewModel";
    }
  }
}
