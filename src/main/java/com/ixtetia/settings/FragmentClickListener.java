/*
 * Lets one listener type serve four buttons of a SettingsFragment: the fragment and an action code
 * are fixed at construction, and on each click the code picks which static handler receives the
 * fragment and the clicked view.
 */
package com.ixtetia.settings;

import android.view.View;

// Dispatches a view click to the SettingsFragment handler chosen by action.
public final class FragmentClickListener implements View.OnClickListener {
   public final int action;
   public final SettingsFragment fragment;

   public FragmentClickListener(SettingsFragment settingsFragment, int action) {
      this.action = action;
      this.fragment = settingsFragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         SettingsFragment.onAboutClicked(this.fragment, view);
         break;
      case 1:
         SettingsFragment.onChangePasswordClicked(this.fragment, view);
         break;
      case 2:
         SettingsFragment.onConfigureWidgetsClicked(this.fragment, view);
         break;
      // Any code other than 0, 1 or 2, negatives included, reaches onSendLogsClicked, so a code
      // with no case of its own runs this handler instead of throwing.
      default:
         SettingsFragment.onSendLogsClicked(this.fragment, view);
      }

   }
}
