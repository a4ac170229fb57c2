/*
 * Builds one list row per time clock event of the timesheet and pushes the rows into the time
 * clock section. Each row gets a lazy Single that reverse-geocodes the event's location into an
 * address string. Each row also gets a click action that opens a details dialog when the event has
 * an attachment or both coordinates. reverseGeocodeEvent does the geocoding and reports either the
 * address or the failure through the Single's emitter.
 */
package com.ixtetia.timesheetdetails.components

import android.location.Geocoder
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.items.TimeClockEntryItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

fun TimesheetFragmentMainSection.updateTimeClockEvents() {
    val items = mutableListOf<TimeClockEntryItem>()

    // A null event list yields an empty section; Single.create defers geocoding until the row
    // subscribes, and each new subscription runs the geocoder again.
    val entries = timesheet.timeClockEvents.orEmpty().map { event ->
        val addressSource = Single.create<String> { emitter -> reverseGeocodeEvent(event, this, emitter) }
        // The third argument is true when the event has a file or any location object, even one
        // whose coordinates are null.
        TimeClockEntryItem(
            event,
            timesheet.date?.parseDateUsingRegex(DateRegex.ServerDateRegex),
            (event.fileExists == true || event.location != null),
            addressSource
        ) {
            val attachmentUri = if (event.fileExists == true) {
                "${dataManager.urlBase}/api/timesheets/${timesheet.timesheetId}/time-clock-events/${event.timeClockEventId}/attachment"
            } else null

            // A missing location becomes a null pair, so the dialog opens only with an attachment
            // or with both coordinates present.
            val (latitude, longitude) = event.location?.let {
                it.latitude to it.longitude
            } ?: (null to null)

            if (attachmentUri != null || (latitude != null && longitude != null)) {
                eventLogger.timesheetEventViewed()

                val dialog = TimeClockEventDialogFragment.newInstance(
                    TimeClockEventType.getValueOf(event.eventType),
                    event.timestamp?.convertToFormat(
                        DateRegex.ServerDateTimeRegex,
                        DateFormat.DisplayTimeFormat
                    ).toLowerCaseTime(),
                    latitude,
                    longitude,
                    attachmentUri
                )
                dialog.show(context?.supportFragmentManager!!, TimeClockEventDialogFragment.TAG)
            }
        }
    }

    items.addAll(entries)
    timeClockEventsSection.update(items)
}

// Resolves the event's location to a readable address and hands it to the emitter
fun reverseGeocodeEvent(
    entry: Timesheet.TimesheetTimeClockEvent,
    section: TimesheetFragmentMainSection,
    emitter: SingleEmitter<String>
) {
    // Both null-location cases fail the Single without touching the geocoder; tryOnError does not
    // raise an undeliverable error if the subscriber is already disposed.
    if (entry.location == null) {
        emitter.tryOnError(IllegalStateException("No location set"))
        return
    } else if (entry.location?.latitude == null || entry.location?.longitude == null) {
        emitter.tryOnError(IllegalStateException("No location set"))
        return
    }

    try {
        val geocoder = Geocoder(section.context)
        val addresses = geocoder.getFromLocation(
            entry.location?.latitude!!,
            entry.location?.longitude!!,
            1
        )
        // Only the first match is used; with no match every part below is empty and the emitted
        // address is an empty string.
        val address = addresses?.firstOrNull()

        val address1Components = listOf(
            address?.subThoroughfare,
            address?.thoroughfare
        ).mapNotNull { it }
            .joinToString(" ")

        val address2Components = listOf(
            address?.locality,
            address?.adminArea,
            address?.postalCode
        ).mapNotNull { it }
            .joinToString(" ")

        val address3 = address?.countryName ?: ""

        // Empty parts are dropped so no stray commas appear, e.g. 12, Main St, Springfield, IL,
        // 62701, United States gives "12 Main St, Springfield IL 62701, United States".
        val addressString = listOf(address1Components, address2Components, address3)
            .filter { it.isNotEmpty() }
            .joinToString(", ")

        emitter.onSuccess(addressString)
    } catch (error: Exception) {
        // Geocoder exceptions reach the subscriber as an error instead of being thrown.
        emitter.tryOnError(error)
    }
}
