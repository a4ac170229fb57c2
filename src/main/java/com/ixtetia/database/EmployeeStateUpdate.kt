/*
 * Writes an employee's new state, status time and last clock-on time to the Employee row, then
 * swaps in the event's costing when the event carries one. Instances are function objects handed
 * to dbHelper.use, and they borrow the costing delete and insert helpers from DatabaseServiceImpl.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.Costing
import com.ixtetia.models.TimeClockEvent
import org.jetbrains.anko.db.update

internal class EmployeeStateUpdate(
    private val lastClockOnTime: String?,
    private val currentState: String,
    private val statusTime: String?,
    private val employeeId: String,
    private val event: TimeClockEvent,
    private val databaseService: DatabaseServiceImpl
) : (SQLiteDatabase) -> Unit? {
    override fun invoke(transaction: SQLiteDatabase): Unit? {
        val update = transaction.update(
            "Employee",
            "lastClockOnTime" to lastClockOnTime,
            "currentState" to currentState,
            "statusTime" to statusTime
        )
        update.whereSimple("employeeId=?", employeeId)
        update.exec()

        // Replace the stored costing only when the event carries one
        val costing: Costing? = event.costing
        // Returns Unit when the costing was replaced and null when the event had none. Deleting
        // before inserting leaves one costing row for the employee from this path.
        return if (costing != null) {
            with(databaseService) { transaction.deleteCurrentCosting(employeeId) }
            with(databaseService) { transaction.insertCurrentCosting(costing, employeeId) }
            Unit
        } else {
            null
        }
    }
}
