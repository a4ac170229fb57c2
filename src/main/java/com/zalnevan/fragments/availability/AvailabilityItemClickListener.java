/*
 * Passes a view click on to one of three handlers chosen by mode. Mode 0 calls the
 * AvailabilityItem add-time handler and mode 1 calls its time handler. Any other value saves
 * through the AvailabilityFragment presenter. The target must be of the class that its mode casts
 * to.
 */
package com.zalnevan.fragments.availability;

import android.view.View;

public final class AvailabilityItemClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler the click is forwarded to
    public final int mode;

    public AvailabilityItemClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AvailabilityItem.Companion.handleAddTimeClick((AvailabilityItem) this.target, view);
                return;
            case 1:
                AvailabilityItem.Companion.handleTimeClick((AvailabilityItem) this.target, view);
                return;
            // Any mode other than 0 or 1 lands here. The presenter save runs first, and
            // availabilityUpdated is logged only after it returns without throwing.
            default:
                ((AvailabilityFragment) this.target).getPresenter().onSaveClicked();
                ((AvailabilityFragment) this.target).getEventLogger().availabilityUpdated();
                return;
        }
    }
}
