/*
 * Reads every row of the Employee table into Organization objects collected in a shared Ref list,
 * pairing each employee id with its organisation id.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import com.ixtetia.models.Organization
import kotlin.jvm.internal.Ref

class LocallyStoredEmployeeAssociationsQuery constructor(
    val employeeAssociations: Ref.ObjectRef<MutableList<Organization>?>
): Function1<SQLiteDatabase, Unit> {

    override fun invoke(db: SQLiteDatabase) {
        val rows = db.rawQuery("SELECT * FROM Employee", null)

        rows.use {
            while (rows.moveToNext()) {
                // The list is created only on the first row, so an empty table leaves the holder
                // untouched.
                if (employeeAssociations.element == null) {
                    employeeAssociations.element = mutableListOf()
                }

                // The organization name is left null; only the organisationId and employeeId
                // columns are read.
                employeeAssociations.element?.add(
                    Organization(
                        organizationId = rows.getString(rows.getColumnIndex("organisationId")),
                        organizationName =  null,
                        _employeeId = rows.getString(rows.getColumnIndex("employeeId"))
                    )
                )
            }
        }
    }
}
