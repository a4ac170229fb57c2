/*
 * Routes a view click by index to one of three actions: closing a camera sheet, expanding a search
 * view, or confirming through a shift information view model.
 */
package com.ixtetia.timeclock;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

public final class TimeClockViewClickListener implements View.OnClickListener {
    public final int index;
    public final Fragment fragment;

    public TimeClockViewClickListener(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                ((CameraBottomSheetFragment) fragment).removeFragment();
                return;
            case 1:
                ((SearchView) view).setIconified(false);
                return;
            default:
                ((TimeClockShiftInformationFragment) fragment).getViewModel().onConfirm();
                return;
        }
    }
}
