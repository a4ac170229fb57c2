package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import bh.b_2
import com.ixtetia.models.TimeClockEmployee

internal class ProjectWorkOrdersUpdate(
    private val projectId: String,
    private val projectWorkOrders: List<TimeClockEmployee.AvailableProject.WorkOrder>?
) : (SQLiteDatabase) -> Unit {
    override fun invoke(transaction: SQLiteDatabase) {
        // Replace the project's work orders within a single transaction
        b_2.d(transaction) { database: SQLiteDatabase ->
            b_2.a(
                database,
                "AvailableProjectWorkOrders",
                "projectId = {id}",
                "id" to projectId
            )

            // A null list inserts nothing.
            projectWorkOrders?.forEach {
                // Every row takes projectId from the constructor, so all rows belong to this
                // project.
                val contentValues = hashMapOf<String, Any?>(
                    "projectWorkOrderId" to it.projectWorkOrderId,
                    "projectWorkOrderName" to it.projectWorkOrderName,
                    "projectId" to projectId
                ).toContentValues()
                // With CONFLICT_IGNORE, a row that breaks a constraint is skipped rather than
                // throwing, so the remaining work orders still get inserted.
                database.insertWithOnConflict(
                    "AvailableProjectWorkOrders", null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
        }
    }
}
