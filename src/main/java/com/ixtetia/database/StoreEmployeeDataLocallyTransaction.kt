/*
 * Replaces one employee's locally cached data with a fresh TimeClockEmployee snapshot. It first
 * deletes the rows tied to the employee id, then inserts the employee, the events since the last
 * clock-on, the current costing, and the project tree of roles, shift types, locations and
 * departments. It is run inside StoreEmployeeDataLocallyLambda's transaction so the wipe and the
 * reload commit together. Deletes go from child to parent because the child subqueries find their
 * rows through AvailableProjects and AvailableRoles. Work orders are handed to databaseService
 * rather than written through db.
 */
package com.ixtetia.database

import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.delete

class StoreEmployeeDataLocallyTransaction(
    private val employeeId: String,
    private val employeeData: com.ixtetia.models.TimeClockEmployee,
    private val databaseService: com.ixtetia.database.DatabaseServiceImpl
) :
    (SQLiteDatabase) -> Unit {

    override fun invoke(db: SQLiteDatabase) {

        // Shift types are reached only through roles and then projects, so they are deleted first.
        // Once the AvailableRoles or AvailableProjects rows are gone, this subquery would match
        // nothing and the shift types would stay behind. Anko fills the {id} placeholder with
        // employeeId.
        db.delete(
            "AvailableShiftTypes",
            "roleId in (SELECT roleId FROM AvailableRoles WHERE projectId in ( SELECT projectId FROM AvailableProjects WHERE employeeId = {id}))",
            "id" to employeeId
        )

        // Departments, locations and roles all find their rows through AvailableProjects, so they
        // must be deleted before the projects themselves.
        db.delete(
            "AvailableDepartments",
            "projectId in (SELECT projectId FROM AvailableProjects WHERE employeeId = {id})",
            "id" to employeeId
        )
        db.delete(
            "AvailableLocations",
            "projectId in (SELECT projectId FROM AvailableProjects WHERE employeeId = {id})",
            "id" to employeeId
        )
        db.delete(
            "AvailableRoles",
            "projectId in (SELECT projectId FROM AvailableProjects WHERE employeeId = {id})",
            "id" to employeeId
        )
        db.delete(
            "AvailableProjects",
            "employeeId = {id}",
            "id" to employeeId
        )
        // CurrentCosting and TimeClockEntries are keyed directly by employeeId, so their place in
        // the order does not matter.
        db.delete(
            "CurrentCosting",
            "employeeId = {id}",
            "id" to employeeId
        )
        db.delete(
            "TimeClockEntries",
            "employeeId = {id}",
            "id" to employeeId
        )
        // Removing the Employee row means the insert below starts with no Employee row for this
        // id.
        db.delete("Employee", "employeeId = {id}", "id" to employeeId)

        // Insert Employee
        db.insertWithOnConflict(
            "Employee", null,
            mapOf(
                "employeeId" to employeeId,
                "employeeNumber" to employeeData.employeeNumber,
                "fullName" to employeeData.fullName,
                "organisationId" to employeeData.organizationId,
                "organisationName" to employeeData.organizationName,
                "lastClockOnTime" to employeeData.lastClockOnTime,
                "currentState" to employeeData.currentState,
                "statusTime" to employeeData.statusTime,
                "allowBreaks" to employeeData.allowBreaks,
                "enforcePicturesForPersonalApp" to employeeData.enforcePicturesForPersonalApp,
                "iBeaconId" to employeeData.iBeaconId
            ).toContentValues(),
            SQLiteDatabase.CONFLICT_IGNORE
        )

        // Insert TimeClockEntries
        employeeData.eventsSinceLastClockOn?.let {
            // A null eventsSinceLastClockOn list inserts nothing. Each event becomes one
            // TimeClockEntries row, with the same columns and the same 19-character time cut that
            // InsertEventLambda uses.
            for (event in it) {
                // With CONFLICT_IGNORE, a conflicting row is skipped without an exception, so a
                // single event does not abort the transaction.
                db.insertWithOnConflict(
                    "TimeClockEntries", null,
                    mapOf(
                        "time" to event.time?.take(19),
                        "eventType" to event.eventType,
                        "interventionRequired" to event.interventionRequired,
                        "latitude" to event.location?.latitude?.toString(),
                        "longitude" to event.location?.longitude?.toString(),
                        "accuracy" to event.location?.accuracy?.toString(),
                        "employeeId" to employeeId
                    ).toContentValues(),
                    SQLiteDatabase.CONFLICT_IGNORE
                )
            }
        }

        // At most one CurrentCosting row is written, and only when currentCosting is non-null. It
        // carries names as well as ids.
        employeeData.currentCosting?.let {
            db.insertWithOnConflict(
                "CurrentCosting", null,
                mapOf(
                    "employeeId" to employeeId,
                    "projectId" to it.projectId,
                    "projectName" to it.projectName,
                    "projectWorkOrderId" to it.projectWorkOrderId,
                    "projectWorkOrderName" to it.projectWorkOrderName,
                    "canBypassIBeacon" to it.canBypassIBeacon,
                    "roleId" to it.roleId,
                    "roleName" to it.roleName,
                    "locationId" to it.locationId,
                    "locationName" to it.locationName,
                    "departmentId" to it.departmentId,
                    "departmentName" to it.departmentName,
                    "shiftTypeId" to it.shiftTypeId,
                    "shiftTypeName" to it.shiftTypeName
                ).toContentValues(),
                SQLiteDatabase.CONFLICT_IGNORE
            )
        }

        // Insert Available Projects
        employeeData.availableProjects?.let {
            // Each project row is tagged with employeeId, while its children are tagged with
            // projectId or roleId instead. The delete subqueries above depend on this.
            for (proj in it) {
                db.insertWithOnConflict(
                    "AvailableProjects", null,
                    mapOf(
                        "projectId" to proj.projectId,
                        "projectName" to proj.projectName,
                        "canBypassIBeacon" to proj.canBypassIBeacon,
                        "numWorkOrders" to proj.numWorkOrders,
                        "isWorkOrderMandatory" to proj.isWorkOrderMandatory,
                        "employeeId" to employeeId
                    ).toContentValues(),
                    SQLiteDatabase.CONFLICT_IGNORE
                )

                val workOrders = proj.workOrders
                // isNullOrEmpty skips both null and empty lists, so nothing here changes work
                // orders for such a project. The deletes above do not touch work orders either.
                if (!workOrders.isNullOrEmpty()) {
                    databaseService.updateProjectWorkOrdersForProjectId(proj.projectId, workOrders)
                }

                // Roles are inserted before their shift types, and each shift type is linked back
                // to its role by roleId.
                proj.roles?.let {
                    for (role in it) {
                        db.insertWithOnConflict(
                            "AvailableRoles", null,
                            mapOf(
                                "roleId" to role.roleId,
                                "roleName" to role.roleName,
                                "projectId" to proj.projectId
                            ).toContentValues(),
                            SQLiteDatabase.CONFLICT_IGNORE
                        )

                        // A role with a null shiftTypes list gets no shift type rows.
                        role.shiftTypes?.let {
                            for (shiftType in it) {
                                db.insertWithOnConflict(
                                    "AvailableShiftTypes", null,
                                    mapOf(
                                        "shiftTypeId" to shiftType.shiftTypeId,
                                        "shiftTypeName" to shiftType.shiftTypeName,
                                        "roleId" to role.roleId
                                    ).toContentValues(),
                                    SQLiteDatabase.CONFLICT_IGNORE
                                )
                            }
                        }
                    }
                }

                // Locations and departments hang directly off the project, and a null list for
                // either inserts nothing.
                proj.locations?.let {
                    for (location in it) {
                        db.insertWithOnConflict(
                            "AvailableLocations", null,
                            mapOf(
                                "locationId" to location.locationId,
                                "locationName" to location.locationName,
                                "projectId" to proj.projectId
                            ).toContentValues(),
                            SQLiteDatabase.CONFLICT_IGNORE
                        )
                    }
                }

                proj.departments?.let {
                    for (department in it) {
                        db.insertWithOnConflict(
                            "AvailableDepartments", null,
                            mapOf(
                                "departmentId" to department.departmentId,
                                "departmentName" to department.departmentName,
                                "projectId" to proj.projectId
                            ).toContentValues(),
                            SQLiteDatabase.CONFLICT_IGNORE
                        )
                    }
                }
            }
        }
    }
}
