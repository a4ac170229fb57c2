/*
 * Holds one clock event as exchanged with the server, with every property optional, and offers two
 * views of it: a combined date-time string built from the stored times, and a conversion to
 * Timesheet.TimesheetTimeClockEvent. Moshi reads and writes it through TimeClockEventJsonAdapter.
 * Because fileId, customFields and assets are vars, they can be changed after parsing.
 */
package com.ixtetia.models

import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.squareup.moshi.JsonClass
import java.text.ParseException

@JsonClass(generateAdapter = true)
data class TimeClockEvent(
        val time: String? = null,
        val eventType: String? = null,
        val interventionRequired: Boolean? = null,
        val employeeSpecifiedTime: String? = null,
        val notes: String? = null,
        val location: Location? = null,
        var fileId: String? = null,
        val costing: Costing? = null,

        val employeeId: String? = null,

        var customFields: List<Timesheet.CustomField>? = null,
        var assets: List<AssetMeasurementDto>? = null
) {

    /**
     * Takes the date part from time and the clock part from employeeSpecifiedTime when that is
     * present, else from time, and joins the two with "T". Returns null when time is null or
     * either conversion yields null.
     */
    fun calculatedEventDateTime(): String? {
        var returnedDate: String? = null
        try {
            if (time != null) {
                val dateString = time.convertToFormat(DateRegex.ServerDateRegex, DateFormat.ServerDateFormat) ?: return null
                val timeString = employeeSpecifiedTime ?: time
                val calculatedTimeString = timeString.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.ServerTimeFormat)
                        ?: return null

                returnedDate = dateString + "T" + calculatedTimeString
            }
        } catch (e: ParseException) {
            // returnedDate is assigned only after both conversions succeed, so a ParseException
            // always leads to null here.
            return returnedDate
        }
        return returnedDate
    }

    /**
     * customFields and assets are not carried over.
     */
    fun toTimesheetTimeClockEvent(): Timesheet.TimesheetTimeClockEvent {
        return Timesheet.TimesheetTimeClockEvent(
                employeeSpecifiedTime = employeeSpecifiedTime,
                interventionRequired = interventionRequired,
                location = location,
                time = time,
                eventType = eventType,
                notes = notes,
                fileId = fileId,
                costing = costing,
                employeeId = employeeId
        )
    }
}
