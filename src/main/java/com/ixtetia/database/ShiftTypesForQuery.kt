/*
 * Loads the shift types available for one role, matched by roleId, into a list held in a shared
 * Ref that the caller reads after the function runs.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.TimeClockEmployee
import kotlin.jvm.internal.Ref

class ShiftTypesForQuery constructor(
    private val id: String,
    private val shiftTypes: Ref.ObjectRef<MutableList<TimeClockEmployee.AvailableProject.Role.ShiftType>?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM AvailableShiftTypes WHERE roleId=?",
            arrayOf(id)
        )

        rows.use {
            while (rows.moveToNext()) {
                // The list exists only after the first matching row; a role without shift types
                // leaves the holder unchanged, and results are appended to any list already there.
                if (shiftTypes.element == null) {
                    shiftTypes.element = mutableListOf()
                }

                shiftTypes.element?.add(
                    TimeClockEmployee.AvailableProject.Role.ShiftType(
                        shiftTypeId = rows.getString(rows.getColumnIndex("shiftTypeId")),
                        shiftTypeName = rows.getString(rows.getColumnIndex("shiftTypeName"))
                    )
                )
            }
        }
    }
}
