package com.zalnevan.fragments.announcements.responses;

import androidx.lifecycle.ViewModel;

public final class AnnouncementResponsesViewModel_HiltModules {
  private AnnouncementResponsesViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AnnouncementResponsesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the fully qualified class name of the view model, so renaming or moving that
     * class requires updating this string.
     */
    public static String provide() {
      return "com.zalnevan.fragments.announcements.responses.AnnouncementResponsesViewModel";
    }
  }
}
