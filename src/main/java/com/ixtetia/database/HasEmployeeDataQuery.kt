/*
 * Reports whether the Employee table holds any row: true for one or more rows, false when it is
 * empty.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase

object HasEmployeeDataQuery: Function1<SQLiteDatabase, Boolean> {

    override fun invoke(db: SQLiteDatabase): Boolean {
        val rows = db.rawQuery(
            "SELECT employeeId FROM Employee",
            null
        )

        return rows.use {
            rows.count != 0
        }
    }
}
