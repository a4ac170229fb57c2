package com.ixtetia.timeclock;

import android.content.DialogInterface;

import com.github.florent37.runtimepermission.RuntimePermission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The target type depends on index: 0 needs Function0, 1 needs Function1, 2 needs TimeClockFragment,
 * and any other value needs RuntimePermission. A mismatch only fails when the button is pressed.
 */
public final class TimeClockDialogActionListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;

    public TimeClockDialogActionListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                TimeClockFragment.invokeOnContinue((Function0) target, dialogInterface, which);
                return;
            case 1:
                TimeClockFragment.onExplanationDeclined((Function1) target, dialogInterface, which);
                return;
            case 2:
                TimeClockFragment.showPermissionDenied((TimeClockFragment) target, dialogInterface, which);
                return;
            default:
                TimeClockFragment.openAppSettings((RuntimePermission) target, dialogInterface, which);
                return;
        }
    }
}
