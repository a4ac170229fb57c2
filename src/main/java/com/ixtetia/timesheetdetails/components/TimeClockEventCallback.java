/*
 * Holds two untyped values and casts them only inside a callback, so each instance must carry the
 * pair its callback expects.
 */
package com.ixtetia.timesheetdetails.components;

import com.ixtetia.models.Timesheet;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

// Serves two callbacks; the meaning of the captured pair depends on which one is invoked.
public final class TimeClockEventCallback implements SingleOnSubscribe<String>, GoogleMap.OnMapLoadedCallback {
    public final Object first;
    public final Object second;

    public TimeClockEventCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Needs a TimesheetTimeClockEvent then a TimesheetFragmentMainSection, else the cast throws
     * ClassCastException; the emitter goes to reverseGeocodeEvent, which decides what the single
     * emits.
     */
    public final void subscribe(SingleEmitter<String> emitter) {
        TimeClockEventsUpdateKt.reverseGeocodeEvent((Timesheet.TimesheetTimeClockEvent) this.first, (TimesheetFragmentMainSection) this.second, emitter);
    }

    /**
     * Needs a GoogleMap then a LatLng, passed to moveMapToLocation once the map has loaded.
     */
    public final void onMapLoaded() {
        TimeClockEventDialogFragment.moveMapToLocation((GoogleMap) this.first, (LatLng) this.second);
    }
}
