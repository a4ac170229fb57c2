/*
 * Replaces all stored work orders of one project by deleting its rows from
 * AvailableProjectWorkOrders and inserting the given list. Both steps run inside one Anko
 * transaction, so an exception before the end also rolls back the delete.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.TimeClockEmployee
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.transaction

internal class ProjectWorkOrdersUpdate(
    private val projectId: String,
    private val projectWorkOrders: List<TimeClockEmployee.AvailableProject.WorkOrder>?
) : (SQLiteDatabase) -> Unit {
    override fun invoke(transaction: SQLiteDatabase) {
        // Replace the project's work orders within a single transaction
        transaction.transaction {
            val database: SQLiteDatabase = this
            database.delete(
                "AvailableProjectWorkOrders",
                "projectId = {id}",
                "id" to projectId
            )

            projectWorkOrders?.forEach {
                val contentValues = hashMapOf<String, Any?>(
                    "projectWorkOrderId" to it.projectWorkOrderId,
                    "projectWorkOrderName" to it.projectWorkOrderName,
                    "projectId" to projectId
                ).toContentValues()
                // CONFLICT_IGNORE skips a row that breaks a table constraint instead of failing,
                // so the remaining work orders still insert.
                database.insertWithOnConflict(
                    "AvailableProjectWorkOrders", null,
                    contentValues,
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
        }
    }
}
