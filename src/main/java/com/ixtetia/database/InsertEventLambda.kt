/*
 * Records one time clock event for an employee as a function over a SQLiteDatabase, writing a full
 * row to Event and a reduced row to TimeClockEntries.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.insert

class InsertEventLambda(
    private val eventData: com.ixtetia.models.TimeClockEventData,
    private val employeeId: String
) :
    (SQLiteDatabase) -> Long {
    override fun invoke(db: SQLiteDatabase): Long {
        // The Event row keeps the costing ids, employeeSpecifiedTime and the image, and its
        // returned row id is discarded. Location fields are stored as strings and become null when
        // location is null.
        db.insert(
            "Event",
            "time" to eventData.event.time,
            "eventType" to eventData.event.eventType,
            "interventionRequired" to eventData.event.interventionRequired,
            "employeeSpecifiedTime" to eventData.event.employeeSpecifiedTime,
            "latitude" to eventData.event.location?.latitude?.toString(),
            "longitude" to eventData.event.location?.longitude?.toString(),
            "accuracy" to eventData.event.location?.accuracy?.toString(),
            "employeeId" to employeeId,
            "projectId" to eventData.event.costing?.projectId,
            "projectWorkOrderId" to eventData.event.costing?.projectWorkOrderId,
            "roleId" to eventData.event.costing?.roleId,
            "locationId" to eventData.event.costing?.locationId,
            "departmentId" to eventData.event.costing?.departmentId,
            "shiftTypeId" to eventData.event.costing?.shiftTypeId,
            "image" to eventData.image)

        // The caller receives this row id, or -1 if Anko's insert fails. time is cut to its first
        // 19 characters, so a 24-character timestamp loses its last 5.
        return db.insert(
            "TimeClockEntries",
            "time" to eventData.event.time?.take(19),
            "eventType" to eventData.event.eventType,
            "interventionRequired" to eventData.event.interventionRequired,
            "latitude" to eventData.event.location?.latitude?.toString(),
            "longitude" to eventData.event.location?.longitude?.toString(),
            "accuracy" to eventData.event.location?.accuracy?.toString(),
            "employeeId" to employeeId
        )
    }
}
