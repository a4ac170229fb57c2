/*
 * Serves three more SettingsFragment buttons with one listener type, keeping the fragment and an
 * action code set at construction and passing both with the clicked view to the handler that code
 * selects.
 */
package com.ixtetia.settings;

import android.view.View;

// Dispatches a view click to the SettingsFragment handler chosen by action.
public final class FragmentSecondaryClickListener implements View.OnClickListener {
   public final int action;
   public final SettingsFragment fragment;

   public FragmentSecondaryClickListener(SettingsFragment settingsFragment, int action) {
      this.action = action;
      this.fragment = settingsFragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         SettingsFragment.onNotificationSettingsClicked(this.fragment, view);
         break;
      case 1:
         SettingsFragment.onConfigureQuickLinksClicked(this.fragment, view);
         break;
      // Every code except 0 and 1 lands here, so an out-of-range value opens onSurveyClicked
      // instead of failing.
      default:
         SettingsFragment.onSurveyClicked(this.fragment, view);
      }

   }
}
