/*
 * Dispatches a view click to one of four fragment actions chosen by index. Indices 0 to 2 call
 * static TimeClockFragment handlers with the clicked view.
 */
package com.ixtetia.timeclock;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class TimeClockFragmentClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Its type must match index: a TimeClockFragment for 0 to 2 and a CameraBottomSheetFragment
     * otherwise, or the click throws ClassCastException.
     */
    public final Fragment fragment;

    public TimeClockFragmentClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                TimeClockFragment.onSyncClicked((TimeClockFragment) fragment, view);
                return;
            case 1:
                TimeClockFragment.enableBluetooth((TimeClockFragment) fragment, view);
                return;
            case 2:
                TimeClockFragment.retryPermissionCheck((TimeClockFragment) fragment, view);
                return;
            default:
                ((CameraBottomSheetFragment) fragment).captureImage();
                return;
        }
    }
}
