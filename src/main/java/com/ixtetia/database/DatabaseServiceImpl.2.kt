package com.ixtetia.database

import android.annotation.SuppressLint
import android.database.sqlite.SQLiteDatabase
import bg.x.c_2
import bh.b_2
import com.ixtetia.enums.TimeClockEmployeeState
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Costing
import com.ixtetia.models.Organization
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEmployee.AvailableProject
import com.ixtetia.models.TimeClockEvent
import com.ixtetia.models.TimeClockEventData
import com.ixtetia.models.dtos.BatchEventDto
import fc.a_2
import rb.m_2

@SuppressLint("Recycle")
class DatabaseServiceImpl(private val dbHelper: DatabaseHelper) : DatabaseService {

    override fun hasEmployeeData() = dbHelper.use { hasEmployeeDataQuery() }

    override fun isEventsTableEmpty() = dbHelper.use { isEventsTableEmptyQuery() }

    override fun isUpdatingEmployeeData() = dbHelper.isUpdatingEmployeeData()

    override fun setUpdatingEmployeeData(value: Boolean) {
        dbHelper.setUpdatingEmployeeData(value)
    }

    override fun tagEventsWithBatchId(batchId: String) {
        dbHelper.use { tagEventsWithBatchIdQuery(batchId) }
    }

    override fun resetSpecificEventBatchId(guid: String) {
        dbHelper.use { resetSpecificEventBatchIdQuery(guid) }
    }

    override fun deleteEventsForBatchId(batchId: String) {
        dbHelper.use {
            b_2.a(this, "Event", "batchId = {id}", "id" to batchId)
        }
    }

    override fun clearDatabase() {
        dbHelper.use {
            b_2.a(this, "Employee", "")
            b_2.a(this, "TimeClockEntries", "")
            b_2.a(this, "CurrentCosting", "")
            b_2.a(this, "AvailableProjects", "")
            b_2.a(this, "AvailableProjectWorkOrders", "")
            b_2.a(this, "AvailableRoles", "")
            b_2.a(this, "AvailableLocations", "")
            b_2.a(this, "AvailableDepartments", "")
            b_2.a(this, "AvailableShiftTypes", "")
            b_2.a(this, "Event", "")
        }
    }

    override fun insertEvent(eventData: TimeClockEventData, employee: TimeClockEmployee) {
        // An employee without an employeeId has the event dropped with no insert and no error.
        employee.employeeId?.let { employeeId -> dbHelper.use { insertEventQuery(eventData, employeeId) } }
    }

    override fun storeEmployeeDataLocally(employeeData: TimeClockEmployee, onComplete: (() -> Unit)?) {
        employeeData.employeeId?.let { employeeId ->
            dbHelper.use { storeEmployeeDataLocallyQuery(employeeId, employeeData, this@DatabaseServiceImpl) }
            onComplete?.invoke()
        }
        // This flag is cleared on every call, even when employeeId is null and nothing was stored.
        // onComplete, by contrast, runs only after a successful store for a non-null id.
        dbHelper.setUpdatingEmployeeData(false)
    }

    override fun updateEmployeeState(employee: TimeClockEmployee, event: TimeClockEvent) {
        // Nothing is written when employeeId is null.
        employee.employeeId?.let { employeeId ->

            val state = when (event.eventType) {
                // The event type is compared by enum name string. Any value not listed, including
                // ClockOn and unknown strings, maps to Working.
                TimeClockEventType.ClockOff.name -> TimeClockEmployeeState.Off.name
                TimeClockEventType.StartBreak.name -> TimeClockEmployeeState.OnBreak.name
                else -> TimeClockEmployeeState.Working.name
            }

            // A ClockOn keeps the previous statusTime, and every other event type moves it to the
            // event's time. ClockOn sets lastClockOnTime instead.
            val statusTime = if (event.eventType != TimeClockEventType.ClockOn.name) {
                event.calculatedEventDateTime()
            } else {
                employee.statusTime
            }

            // lastClockOnTime changes only on ClockOn. Breaks and ClockOff leave the stored value
            // as it is, so the last clock-on survives until the next one.
            val lastClockOnTime = if (event.eventType == TimeClockEventType.ClockOn.name) {
                event.calculatedEventDateTime()
            } else {
                employee.lastClockOnTime
            }

            dbHelper.use {
                updateEmployeeStateQuery(
                    lastClockOnTime,
                    state,
                    statusTime,
                    employeeId,
                    event,
                    this@DatabaseServiceImpl
                )
            }
        }
    }

    override fun updateEventsForUploadedImages(eventIdFileIdPairs: List<Pair<String, String>>) {
        dbHelper.use { updateEventsForUploadedImagesQuery(eventIdFileIdPairs) }
    }

    @SuppressLint("Range")
    override fun getEventsForBatchId(batchId: String): BatchEventDto {
        // The query runs at call time. The batch id is copied into the result alongside the rows
        // found for it.
        return BatchEventDto(batchId, dbHelper.use { eventsForBatchIdQuery(batchId) })
    }

    @SuppressLint("Range")
    override fun getEventImagesWithBatchId(batchId: String): m_2<List<c_2>> {
        return a_2 { emitter ->
            val eventImages = mutableListOf<c_2>()
            dbHelper.use {
                eventImagesWithBatchIdQuery(batchId, eventImages)
            }
            (emitter as a_2.a_3<List<c_2>>).a(eventImages.toList())
        }
    }

    @SuppressLint("Range")
    override fun getLocallyStoredEmployeeAssociations(): List<Organization> {
        return dbHelper.use { storedEmployeeAssociationsQuery() }
    }

    @SuppressLint("Range")
    private fun getTimeClockEntriesFor(employeeId: String?): List<TimeClockEvent>? =
        employeeId?.let { id ->
            dbHelper.use {
                // A null employeeId skips the query and yields null rather than an empty list. The
                // other lookups for a nullable id behave the same way.
                timeClockEntriesQuery(id)
            }
        }

    @SuppressLint("Range")
    private fun getEmployeeCurrentCostingFor(employeeId: String?): Costing? {
        return employeeId?.let { id ->
            dbHelper.use {
                employeeCurrentCostingQuery(id)
            }
        }
    }

    @SuppressLint("Range")
    private fun getEmployeeBaseData(employeeId: String): TimeClockEmployee? {

        var timeClockEmployee: TimeClockEmployee? = null

        dbHelper.use {
            val cursor = rawQuery("SELECT * FROM Employee WHERE employeeId=?", arrayOf(employeeId))
            cursor.use {
                // If more than one row matches, the last row wins. If none match, the result stays
                // null and getEmployeeData returns null.
                while (cursor.moveToNext()) {
                    timeClockEmployee = TimeClockEmployee(
                        allowBreaks = cursor.getString(cursor.getColumnIndex("allowBreaks")) == "1",
                        currentState = cursor.getString(cursor.getColumnIndex("currentState")),
                        employeeId = cursor.getString(cursor.getColumnIndex("employeeId")),
                        employeeNumber = cursor.getString(cursor.getColumnIndex("employeeNumber")),
                        fullName = cursor.getString(cursor.getColumnIndex("fullName")),
                        lastClockOnTime = cursor.getString(cursor.getColumnIndex("lastClockOnTime")),
                        organisationId = cursor.getString(cursor.getColumnIndex("organisationId")),
                        organisationName = cursor.getString(cursor.getColumnIndex("organisationName")),
                        statusTime = cursor.getString(cursor.getColumnIndex("statusTime")),
                        enforceEditingPhotosOnPersonal = cursor.getString(cursor.getColumnIndex("enforcePicturesForPersonalApp")) == "1",
                        iBeaconId = cursor.getString(cursor.getColumnIndex("iBeaconId"))
                    )
                }
            }
        }

        return timeClockEmployee
    }

    @SuppressLint("Range")
    private fun getProjectWorkOrdersFor(projectId: String?) = projectId?.let { id ->
        dbHelper.use {
            projectWorkOrdersQuery(id)
        }
    }

    @SuppressLint("Range")
    private fun getLocationsFor(projectId: String?) = projectId?.let { id ->
        dbHelper.use {
            locationsQuery(id)
        }
    }

    @SuppressLint("Range")
    private fun getDepartmentsFor(projectId: String?): List<AvailableProject.Department>? {

        var departments: MutableList<AvailableProject.Department>? = null

        projectId?.let { id ->
            dbHelper.use {
                val cursor = rawQuery("SELECT * FROM AvailableDepartments WHERE projectId=?", arrayOf(id))
                cursor.use {
                    while (cursor.moveToNext()) {
                        // This is lazy, like the projects list: no department rows gives null
                        // rather than an empty list.
                        if (departments == null) departments = mutableListOf()
                        departments?.add(
                            AvailableProject.Department(
                                cursor.getString(cursor.getColumnIndex("departmentId")),
                                cursor.getString(cursor.getColumnIndex("departmentName"))
                            )
                        )
                    }
                }
            }
        }

        return departments
    }

    @SuppressLint("Range")
    private fun getRolesFor(projectId: String?): List<AvailableProject.Role>? = projectId?.let { id ->
        dbHelper.use {
            rolesQuery(id, this@DatabaseServiceImpl)
        }
    }

    @SuppressLint("Range")
    private fun getShiftTypesFor(roleId: String?): List<AvailableProject.Role.ShiftType>? = roleId?.let { id ->
        dbHelper.use {
            shiftTypesQuery(id)
        }
    }

    @SuppressLint("Range")
    private fun getAvailableProjectsFor(employeeId: String?): List<AvailableProject>? {

        var availableProjects: MutableList<AvailableProject>? = null

        employeeId?.let { id ->
            dbHelper.use {
                val cursor = rawQuery("SELECT * FROM AvailableProjects WHERE employeeId=?", arrayOf(id))
                cursor.use {
                    while (cursor.moveToNext()) {
                        // The list is created lazily, so an employee with no project rows gets
                        // null, not an empty list. Callers must handle null.
                        if (availableProjects == null) availableProjects = mutableListOf()

                        val projectId = cursor.getString(cursor.getColumnIndex("projectId"))
                        val projectName = cursor.getString(cursor.getColumnIndex("projectName"))
                        // This flag is read as an int compared with 1, while isWorkOrderMandatory
                        // is read as the string "1". Both treat only the value 1 as true.
                        val canBypassIBeacon = cursor.getInt(cursor.getColumnIndex("canBypassIBeacon")) == 1
                        val numWorkOrders = cursor.getInt(cursor.getColumnIndex("numWorkOrders"))
                        val isWorkOrderMandatory = cursor.getString(cursor.getColumnIndex("isWorkOrderMandatory")) == "1"
                        // Each project row triggers three further lookups while the outer cursor
                        // is still open. N projects therefore cost at least 3N extra queries.
                        val roles = getRolesFor(projectId)
                        val locations = getLocationsFor(projectId)
                        val departments = getDepartmentsFor(projectId)

                        availableProjects?.add(
                            AvailableProject(
                                projectId, projectName,
                                canBypassIBeacon,
                                roles, locations, departments, null, numWorkOrders, isWorkOrderMandatory
                            )
                        )
                    }
                }
            }
        }

        return availableProjects
    }

    override fun getEmployeeData(employeeId: String): TimeClockEmployee? {
        val employeeData = getEmployeeBaseData(employeeId)
        // Base fields come from the Employee row. Projects, current costing and time clock entries
        // are each loaded by separate queries and attached through copy, and each may be null.
        return if (employeeData != null) {
            employeeData.copy(
                availableProjects = getAvailableProjectsFor(employeeData.employeeId),
                currentCosting = getEmployeeCurrentCostingFor(employeeData.employeeId),
                timeClockEntries = getTimeClockEntriesFor(employeeData.employeeId)
            )
        } else {
            null
        }
    }

    override fun getWorkOrdersForProjectId(id: String): List<AvailableProject.WorkOrder> {
        // A null result from the lookup is turned into an empty list, so callers never receive
        // null here.
        return getProjectWorkOrdersFor(id) ?: emptyList()
    }

    private fun SQLiteDatabase.deleteCurrentCosting(employeeId: String) {
        b_2.a(this, "CurrentCosting", "employeeId = {id}", "id" to employeeId)
    }

    private fun SQLiteDatabase.insertCurrentCosting(currentCosting: Costing, employeeId: String) {
        b_2.b(
            this, "CurrentCosting",
            "employeeId" to employeeId,
            "projectId" to currentCosting.projectId,
            "projectName" to currentCosting.projectName,
            "canBypassIBeacon" to currentCosting.canBypassIBeacon,
            "roleId" to currentCosting.roleId,
            "roleName" to currentCosting.roleName,
            "locationId" to currentCosting.locationId,
            "locationName" to currentCosting.locationName,
            "departmentId" to currentCosting.departmentId,
            "departmentName" to currentCosting.departmentName,
            "projectWorkOrderId" to currentCosting.projectWorkOrderId,
            "projectWorkOrderName" to currentCosting.projectWorkOrderName,
            "shiftTypeId" to currentCosting.shiftTypeId,
            "shiftTypeName" to currentCosting.shiftTypeName
        )
    }

    private fun updateProjectWorkOrdersForProjectId(id: String?, projectWorkOrders: List<AvailableProject.WorkOrder>?) {
        // A null project id makes this a no-op. The work order list is passed through unchanged,
        // even when it is null.
        id?.let { projectId ->
            dbHelper.use {
                updateWorkOrdersForProjectIdQuery(projectId, projectWorkOrders)
            }
        }
    }

    override fun setWorkOrdersForProjectId(id: String?, projectWorkOrders: List<AvailableProject.WorkOrder>?) {
        updateProjectWorkOrdersForProjectId(id, projectWorkOrders)
    }
}
