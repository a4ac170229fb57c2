package com.zalnevan.fragments.announcements.popup;

import androidx.lifecycle.ViewModel;

public final class AnnouncementPopupViewModel_HiltModules {
  private AnnouncementPopupViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AnnouncementPopupViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the fully qualified class name of the view model, so it must follow any rename or
     * move of that class.
     */
    public static String provide() {
      return "com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel";
    }
  }
}
