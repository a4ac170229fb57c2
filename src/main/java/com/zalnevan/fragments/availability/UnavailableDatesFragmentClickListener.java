package com.zalnevan.fragments.availability;

import android.view.View;

public final class UnavailableDatesFragmentClickListener implements View.OnClickListener {
    // Selects which handler the click is forwarded to
    public final int mode;
    public final UnavailableDatesFragment fragment;

    public UnavailableDatesFragmentClickListener(UnavailableDatesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        UnavailableDatesFragment fragment = this.fragment;
        // Mode 0 is the save button. Any non-zero mode is treated as the add-date button.
        if (mode != 0) {
            fragment.onAddDateButtonClick(view);
        } else {
            fragment.onSaveButtonClick(view);
        }

    }
}
