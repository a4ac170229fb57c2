package com.ixtetia.timeclock;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * When b() runs, moves the camera of the stored map to the stored bounds, passing 0 as the final
 * argument.
 */
public final class TimeClockMapReadyCallback implements o6.b_2.b_3 {
    public final TimeClockFragment timeClockFragment;
    public final o6.b_2 map;
    public final LatLngBounds latLngBounds;

    public TimeClockMapReadyCallback(TimeClockFragment timeClockFragment, o6.b_2 map, LatLngBounds latLngBounds) {
        this.timeClockFragment = timeClockFragment;
        this.map = map;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public final void b() {
        TimeClockFragment.moveCameraToBounds(this.timeClockFragment, this.map, this.latLngBounds, 0);
    }
}
