package com.zalnevan.fragments.announcements.details;

import androidx.lifecycle.ViewModel;

public final class AnnouncementDetailsViewModel_HiltModules {
  private AnnouncementDetailsViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it only declares the binding and is never
   * instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AnnouncementDetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the view model's fully qualified class name; update it if the class moves.
      return "com.zalnevan.fragments.announcements.details.AnnouncementDetailsViewModel";
    }
  }
}
