/*
 * Loads the roles available for one project and fills in each role's shift types through impl,
 * collecting them in a shared Ref list that the caller reads afterwards.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.TimeClockEmployee
import kotlin.jvm.internal.Ref

class RolesForQuery constructor(
    private val id: String,
    private val roles: Ref.ObjectRef<MutableList<TimeClockEmployee.AvailableProject.Role>?>,
    private val impl: DatabaseServiceImpl
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery(
            "SELECT * FROM AvailableRoles WHERE projectId=?",
            arrayOf(id)
        )

        rows.use {
            while (rows.moveToNext()) {
                // The list is created only on the first row, so a project without roles leaves the
                // holder unchanged.
                if (roles.element == null) {
                    roles.element = mutableListOf()
                }

                val roleId = rows.getString(rows.getColumnIndex("roleId"))

                // getShiftTypesFor runs once per role while this cursor is still open, so a
                // project with five roles triggers five further lookups.
                roles.element?.add(
                    TimeClockEmployee.AvailableProject.Role(
                        roleId = roleId,
                        roleName = rows.getString(rows.getColumnIndex("roleName")),
                        shiftTypes = impl.getShiftTypesFor(roleId)
                    )
                )
            }
        }
    }
}
