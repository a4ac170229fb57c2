package com.ixtetia.timeclock;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * When onMapLoaded() runs, moves the camera of the stored map to the stored bounds, passing 0 as the final
 * argument.
 */
public final class TimeClockMapReadyCallback implements GoogleMap.OnMapLoadedCallback {
    public final TimeClockFragment timeClockFragment;
    public final GoogleMap map;
    public final LatLngBounds latLngBounds;

    public TimeClockMapReadyCallback(TimeClockFragment timeClockFragment, GoogleMap map, LatLngBounds latLngBounds) {
        this.timeClockFragment = timeClockFragment;
        this.map = map;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public final void onMapLoaded() {
        TimeClockFragment.moveCameraToBounds(this.timeClockFragment, this.map, this.latLngBounds, 0);
    }
}
