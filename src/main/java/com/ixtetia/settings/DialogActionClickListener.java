package com.ixtetia.settings;

import android.content.DialogInterface;

import com.ixtetia.timeclock.TimeClockFragment;
import com.zalnevan.fragments.pendingactions.pages.roster.RosterFragment;
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersFragment;

// Dispatches a dialog button click to the static handler chosen by action.
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
   /**
    * Codes 0 to 3 are fixed across several fragments, and every other value goes to
    * RosterShiftOffersFragment.dismissErrorDialog.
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
         SettingsFragment.dismissLogsDialog(dialog, which);
         break;
      case 1:
         SettingsFragment.dismissSurveyDialog(dialog, which);
         break;
      case 2:
         TimeClockFragment.ignoreDialog(dialog, which);
         break;
      case 3:
         RosterFragment.onDialogButtonClicked(dialog, which);
         break;
      default:
         RosterShiftOffersFragment.dismissErrorDialog(dialog, which);
      }

   }
}
