/*
 * Loads the work orders available for one project, matched by projectId, into a list held in a
 * shared Ref that the caller reads once the function has run.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.TimeClockEmployee
import kotlin.jvm.internal.Ref

class ProjectWorkOrdersForQuery constructor(
    private val id: String,
    private val projectWorkOrders: Ref.ObjectRef<MutableList<TimeClockEmployee.AvailableProject.WorkOrder>?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM AvailableProjectWorkOrders WHERE projectId=?",
            arrayOf(id)
        )

        rows.use {
            while (rows.moveToNext()) {
                // The list is created only when a row exists; with no work orders the holder keeps
                // its prior value, and new rows follow any entries a reused holder already has.
                if (projectWorkOrders.element == null) {
                    projectWorkOrders.element = mutableListOf()
                }

                projectWorkOrders.element?.add(
                    TimeClockEmployee.AvailableProject.WorkOrder(
                        projectWorkOrderId = rows.getString(rows.getColumnIndex("projectWorkOrderId")),
                        projectWorkOrderName = rows.getString(rows.getColumnIndex("projectWorkOrderName"))
                    )
                )
            }
        }
    }
}
