package com.zalnevan.fragments.announcements;

import androidx.lifecycle.ViewModel;

public final class AnnouncementsViewModel_HiltModules {
  private AnnouncementsViewModel_HiltModules() {
  }

  /**
   * Abstract with a private constructor, so it only declares the binding and is never
   * instantiated.
   */
  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AnnouncementsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the view model's fully qualified class name; update it if the class moves.
      return "com.zalnevan.fragments.announcements.AnnouncementsViewModel";
    }
  }
}
