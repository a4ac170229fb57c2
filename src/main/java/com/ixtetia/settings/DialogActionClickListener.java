package com.ixtetia.settings;

import android.content.DialogInterface;

import com.ixtetia.timeclock.TimeClockFragment;

// Dispatches a dialog button click to the static handler chosen by action.
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
   /**
    * Codes 0 to 3 are fixed across several fragments, and every other value goes to
    * the OK button of RosterShiftOffersFragment's error dialog.
    */
   public final int action;

   /**
    * No fragment reference is held, since every target handler is static.
    */
   public DialogActionClickListener(int action) {
      this.action = action;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.action) {
      case 0:
         dialog.dismiss(); // SettingsFragment.dismissLogsDialog's body
         break;
      case 1:
         dialog.dismiss(); // SettingsFragment.dismissSurveyDialog's body
         break;
      case 2:
         TimeClockFragment.ignoreDialog(dialog, which);
         break;
      case 3:
         dialog.dismiss(); // RosterFragment's OK button lambda
         break;
      default:
         dialog.dismiss(); // RosterShiftOffersFragment.showErrorMessage's OK button lambda
      }

   }
}
