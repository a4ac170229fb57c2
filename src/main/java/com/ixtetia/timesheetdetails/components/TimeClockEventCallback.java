package com.ixtetia.timesheetdetails.components;

import com.ixtetia.models.Timesheet;
import com.google.android.gms.maps.model.LatLng;

import rb.p_2;

// Serves two callbacks; the meaning of the captured pair depends on which one is invoked.
public final class TimeClockEventCallback implements p_2, o6.b_2.b_3 {
    /**
     * The types depend on which callback runs. a() expects an event and a section, and b() expects
     * a map and a LatLng. The wrong pair throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public TimeClockEventCallback(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final void a(fc.a_2.a_3 emitter) {
        TimesheetFragmentMainSection$updateTimeClockEventsSection$1.reverseGeocodeEvent((Timesheet.TimesheetTimeClockEvent) this.first, (TimesheetFragmentMainSection) this.second, emitter);
    }

    public final void b() {
        TimeClockEventDialogFragment.moveMapToLocation((o6.b_2) this.first, (LatLng) this.second);
    }
}
