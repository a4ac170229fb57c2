/*
 * Rebuilds every stored event of one batch as TimeClockEvent objects and appends them to a list
 * held in a shared Ref. Each row yields an optional Location, an optional Costing and then the
 * event itself, so empty columns come back as nulls rather than partly filled objects. The caller
 * reads batchEvents.element after the function has run.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.Costing
import com.ixtetia.models.Location
import com.ixtetia.models.TimeClockEvent
import kotlin.jvm.internal.Ref

class EventsForBatchIdQuery constructor(
    private val batchId: String,
    private val batchEvents: Ref.ObjectRef<MutableList<TimeClockEvent>?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM Event WHERE batchId=?",
            arrayOf(batchId)
        )

        rows.use {
            while (rows.moveToNext()) {
                // The list is created only once a row exists, so a batch with no events leaves the
                // holder exactly as the caller set it.
                if (batchEvents.element == null) {
                    batchEvents.element = mutableListOf()
                }

                val latitude = rows.getString(rows.getColumnIndex("latitude"))?.toDoubleOrNull()
                val longitude = rows.getString(rows.getColumnIndex("longitude"))?.toDoubleOrNull()
                val accuracy = rows.getString(rows.getColumnIndex("accuracy"))?.toDoubleOrNull()

                // A Location is built only when all three values parse: latitude 51.5, longitude
                // -0.1 and accuracy 12 give a Location, but a missing accuracy drops the whole
                // location.
                val location = if (latitude != null && longitude != null && accuracy != null) {
                    Location(
                        latitude = latitude,
                        longitude = longitude,
                        accuracy = accuracy
                    )
                } else {
                    null
                }

                val projectId = rows.getString(rows.getColumnIndex("projectId"))
                val projectWorkOrderId = rows.getString(rows.getColumnIndex("projectWorkOrderId"))
                val roleId = rows.getString(rows.getColumnIndex("roleId"))
                val locationId = rows.getString(rows.getColumnIndex("locationId"))
                val departmentId = rows.getString(rows.getColumnIndex("departmentId"))
                val shiftTypeId = rows.getString(rows.getColumnIndex("shiftTypeId"))

                val fileIdColumn = rows.getColumnIndex("fileId")
                val fileId = if (rows.isNull(fileIdColumn)) null else rows.getString(fileIdColumn)

                // A Costing is attached when at least one of the six ids is present, so a row
                // holding only a roleId still gets a Costing whose other ids are null.
                val costing = if (projectId != null || projectWorkOrderId != null || roleId != null || locationId != null || departmentId != null || shiftTypeId != null) {
                    Costing(
                        projectId = projectId,
                        roleId = roleId,
                        locationId = locationId,
                        departmentId = departmentId,
                        projectWorkOrderId = projectWorkOrderId,
                        shiftTypeId = shiftTypeId
                    )
                } else {
                    null
                }

                // interventionRequired is true only for the exact text "1", and
                // employeeSpecifiedTime stays null when its column is null.
                batchEvents.element?.add(
                    TimeClockEvent(
                        time = rows.getString(rows.getColumnIndex("time")),
                        eventType = rows.getString(rows.getColumnIndex("eventType")),
                        interventionRequired = rows.getString(rows.getColumnIndex("interventionRequired")) == "1",
                        employeeSpecifiedTime = rows.getColumnIndex("employeeSpecifiedTime").takeUnless { rows.isNull(it) }?.let {
                            rows.getString(it)
                        },
                        location = location,
                        fileId = fileId,
                        costing = costing,
                        employeeId = rows.getString(rows.getColumnIndex("employeeId"))
                    )
                )
            }
        }
    }
}
