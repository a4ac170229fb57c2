package com.zalnevan.fragments.attachments;

import androidx.lifecycle.ViewModel;

public final class AttachmentsViewModel_HiltModules {
  /**
   * Only a container for the nested modules; the private constructor prevents instances.
   */
  private AttachmentsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(AttachmentsViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {}

    // Map key under which the view model is bound.
    public static String provide() {
      // This string equals the view model's fully qualified class name, so moving or renaming the
      // class means updating it too.
      return "com.zalnevan.fragments.attachments.AttachmentsViewModel";
    }
  }
}
