/*
 * Looks up the stored current costing for one employee and passes the result back through a shared
 * Ref holder instead of a return value. The caller runs this function against the database and
 * then reads currentCosting.element.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.Costing
import kotlin.jvm.internal.Ref

class EmployeeCurrentCostingQuery constructor(
    private val employeeId: String,
    private val currentCosting: Ref.ObjectRef<Costing?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM CurrentCosting WHERE employeeId=?",
            arrayOf(employeeId)
        )

        // use closes the cursor when the block ends, even if building a Costing throws part way
        // through.
        rows.use {
            while (rows.moveToNext()) {
                // Each row overwrites the holder, so with several matching rows the last one read
                // wins, and with none the holder keeps whatever the caller put there.
                // canBypassIBeacon is true only for the integer 1, so 0 or 2 both give false.
                currentCosting.element = Costing(
                    rows.getString(rows.getColumnIndex("projectId")),
                    rows.getString(rows.getColumnIndex("projectName")),
                    rows.getInt(rows.getColumnIndex("canBypassIBeacon")) == 1,
                    rows.getString(rows.getColumnIndex("roleId")),
                    rows.getString(rows.getColumnIndex("roleName")),
                    rows.getString(rows.getColumnIndex("locationId")),
                    rows.getString(rows.getColumnIndex("locationName")),
                    rows.getString(rows.getColumnIndex("departmentId")),
                    rows.getString(rows.getColumnIndex("departmentName")),
                    rows.getString(rows.getColumnIndex("projectWorkOrderId")),
                    rows.getString(rows.getColumnIndex("projectWorkOrderName")),
                    rows.getString(rows.getColumnIndex("shiftTypeId")),
                    rows.getString(rows.getColumnIndex("shiftTypeName"))
                )
            }
        }
    }
}
