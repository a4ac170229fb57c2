/*
 * Loads the locations available for one project, matched by projectId, into a list held in a
 * shared Ref that the caller reads after the function runs.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.TimeClockEmployee
import kotlin.jvm.internal.Ref

class LocationsForQuery constructor(
    private val id: String,
    private val locations: Ref.ObjectRef<MutableList<TimeClockEmployee.AvailableProject.Location>?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM AvailableLocations WHERE projectId=?",
            arrayOf(id)
        )

        rows.use {
            while (rows.moveToNext()) {
                // The list is created lazily on the first matching row, so a project with no
                // locations leaves the holder as it was, and rows are appended to any list already
                // present.
                if (locations.element == null) {
                    locations.element = mutableListOf()
                }

                locations.element?.add(
                    TimeClockEmployee.AvailableProject.Location(
                        locationId = rows.getString(rows.getColumnIndex("locationId")),
                        locationName = rows.getString(rows.getColumnIndex("locationName"))
                    )
                )
            }
        }
    }
}
