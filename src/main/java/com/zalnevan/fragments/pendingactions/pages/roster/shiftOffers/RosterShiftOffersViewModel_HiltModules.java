package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers;

import androidx.lifecycle.ViewModel;

/**
 * Groups the bind and key modules for RosterShiftOffersViewModel; neither the outer class nor the
 * modules can be instantiated.
 */
public final class RosterShiftOffersViewModel_HiltModules {
  private RosterShiftOffersViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RosterShiftOffersViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must equal the view model's fully qualified class name and change with it.
     */
    public static String provide() {
      return "com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersViewModel";
    }
  }
}
