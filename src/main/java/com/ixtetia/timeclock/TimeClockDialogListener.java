/*
 * Routes a dialog button press to one of four fragment handlers chosen by index, passing along the
 * dialog and the button that was pressed.
 */
package com.ixtetia.timeclock;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class TimeClockDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    /**
     * Its type must match index: 0 to 2 expect a TimeClockFragment and any other value a
     * Function1. A mismatch throws ClassCastException only when the button is pressed.
     */
    public final Object target;

    public TimeClockDialogListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                TimeClockFragment.showEndMenu((TimeClockFragment) target, dialogInterface, which);
                return;
            case 1:
                TimeClockFragment.reauthenticate((TimeClockFragment) target, dialogInterface, which);
                return;
            case 2:
                TimeClockFragment.openLocationSettingsFromPermissionDialog((TimeClockFragment) target, dialogInterface, which);
                return;
            default:
                TimeClockFragment.onExplanationConfirmed((Function1) target, dialogInterface, which);
                return;
        }
    }
}
