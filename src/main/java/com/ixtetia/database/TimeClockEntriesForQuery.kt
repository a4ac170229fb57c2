/*
 * Reads the stored time clock entries of one employee, matched by employeeId, into TimeClockEvent
 * objects in a shared Ref list. Unlike the batch events query, every entry here gets a Location
 * and no costing is passed.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.Location
import com.ixtetia.models.TimeClockEvent
import kotlin.jvm.internal.Ref

class TimeClockEntriesForQuery constructor(
    val id: String,
    val timeClockEntries: Ref.ObjectRef<MutableList<TimeClockEvent>?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM TimeClockEntries WHERE employeeId=?",
            arrayOf(id)
        )

        rows.use {
            while (rows.moveToNext()) {
                // The list is created lazily, so an employee with no entries leaves the holder
                // unchanged.
                if (timeClockEntries.element == null) {
                    timeClockEntries.element = mutableListOf()
                }

                // The Location is always created, even when a coordinate is missing or not a
                // number, so any of its fields may be null on its own; latitude "51.5" with an
                // empty longitude gives a Location whose longitude is null.
                val location = Location(
                    latitude = rows.getString(rows.getColumnIndex("latitude")) ?.toDoubleOrNull(),
                    longitude = rows.getString(rows.getColumnIndex("longitude")) ?.toDoubleOrNull(),
                    accuracy = rows.getString(rows.getColumnIndex("accuracy")) ?.toDoubleOrNull()
                )

                // fileId is always null for these entries, and interventionRequired is true only
                // for the text "1".
                timeClockEntries.element?.add(
                    TimeClockEvent(
                        employeeId =  rows.getString(rows.getColumnIndex("employeeId")),
                        eventType = rows.getString(rows.getColumnIndex("eventType")),
                        interventionRequired = rows.getString(rows.getColumnIndex("interventionRequired")) == "1",
                        time = rows.getString(rows.getColumnIndex("time")),
                        location = location,
                        fileId = null
                    )
                )
            }
        }
    }
}
