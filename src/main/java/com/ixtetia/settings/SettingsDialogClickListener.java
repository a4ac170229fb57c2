/*
 * Serves the buttons of two SettingsFragment dialogs with one listener type, passing the dialog
 * and the index of the pressed button unchanged to the confirmation handler the stored code
 * selects.
 */
package com.ixtetia.settings;

import android.content.DialogInterface;

// Dispatches a dialog button click to the SettingsFragment handler chosen by action.
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
   public final int action;
   public final SettingsFragment fragment;

   public SettingsDialogClickListener(SettingsFragment settingsFragment, int action) {
      this.action = action;
      this.fragment = settingsFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         SettingsFragment.confirmSendLogs(this.fragment, dialog, which);
         break;
      // Any code other than 0 goes to confirmSurvey, so only 0 reaches confirmSendLogs.
      default:
         SettingsFragment.confirmSurvey(this.fragment, dialog, which);
      }

   }
}
