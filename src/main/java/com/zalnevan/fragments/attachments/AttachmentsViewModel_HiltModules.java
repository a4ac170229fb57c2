/*
 * Registers AttachmentsViewModel with Hilt through two Dagger modules. BindsModule, in the
 * view-model component, puts the view model into the ViewModel map under its fully qualified class
 * name. KeyModule, in the activity-retained component, contributes that same name to the key set.
 */
package com.zalnevan.fragments.attachments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AttachmentsViewModel_HiltModules {
  private AttachmentsViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key text is identical to KeyModule's return value; changing one without the other
     * breaks the pairing between key set and map.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalnevan.fragments.attachments.AttachmentsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AttachmentsViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    // Map key under which the view model is bound.
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.zalnevan.fragments.attachments.AttachmentsViewModel";
    }
  }
}
