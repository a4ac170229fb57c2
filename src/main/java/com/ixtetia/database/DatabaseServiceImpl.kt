/*
 * Stores and reads a time-clock employee's data and queued clock events in a local SQLite
 * database. Reads and writes go through dbHelper.use, either with an inline block or with a
 * separate query or update class. That class receives the database and, for looked-up results, a
 * Ref.ObjectRef holder that it fills in. getEmployeeData builds an employee from one base row plus
 * several follow-up queries. storeEmployeeDataLocally clears the isUpdatingEmployeeData flag kept
 * on dbHelper. Event rows are handled by batch id: tagEventsWithBatchId marks them,
 * getEventsForBatchId and getEventImagesWithBatchId read them, and deleteEventsForBatchId removes
 * them.
 */
package com.ixtetia.database

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.ixtetia.enums.TimeClockEmployeeState
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Costing
import com.ixtetia.models.Organization
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEmployee.AvailableProject
import com.ixtetia.models.TimeClockEvent
import com.ixtetia.models.TimeClockEventData
import com.ixtetia.models.dtos.BatchEventDto
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.insert
import javax.inject.Inject

/**
 * Returns a ContentValues object with the [Map] values placed inside.
 */

fun Map<String, Any?>.toContentValues(): ContentValues = ContentValues().apply {
    // Each entry is matched on its runtime type to the matching ContentValues.put overload, and a
    // null value becomes SQL NULL. Any other type, such as a Char or a List, throws
    // IllegalArgumentException at that entry, so the partly filled ContentValues is never
    // returned.
    forEach {
        when (val value = it.value) {
            null -> putNull(it.key)
            is Boolean -> put(it.key, value)
            is Byte -> put(it.key, value)
            is ByteArray -> put(it.key, value)
            is Double -> put(it.key, value)
            is Float -> put(it.key, value)
            is Int -> put(it.key, value)
            is Long -> put(it.key, value)
            is Short -> put(it.key, value)
            is String -> put(it.key, value)
            else -> throw IllegalArgumentException("Invalid value type passed")
        }
    }
}

/**
 * Turns off lint's Recycle check for the whole class; the cursors opened inline here are closed
 * through Kotlin's use on each Cursor.
 */
@SuppressLint("Recycle")
class DatabaseServiceImpl @Inject constructor(private val dbHelper: DatabaseHelper) : DatabaseService {

    override fun hasEmployeeData() = dbHelper.use(HasEmployeeDataQuery)

    override fun isEventsTableEmpty() = dbHelper.use(IsEventsTableEmptyLambda)

    /**
     * The flag lives on dbHelper rather than here, so every service built over the same helper
     * sees the same value.
     */
    override val isUpdatingEmployeeData get() = dbHelper.isUpdatingEmployeeData

    override fun setUpdatingEmployeeData(value: Boolean) {
        dbHelper.isUpdatingEmployeeData = value
    }

    override fun tagEventsWithBatchId(batchId: String) {
        dbHelper.use(TagEventsWithBatchIdLambda(batchId))
    }

    override fun resetSpecificEventBatchId(guid: String) {
        dbHelper.use(ResetSpecificEventBatchIdLambda(guid))
    }

    override fun deleteEventsForBatchId(batchId: String) {
        dbHelper.use {
            // Anko replaces the {id} placeholder with the batch id as an escaped literal, so only
            // Event rows carrying that batchId are removed and rows tagged with other batches
            // stay.
            delete("Event", "batchId = {id}", "id" to batchId)
        }
    }

    override fun clearDatabase() {
        // The ten deletes run one after another with no transaction around them, so an exception
        // partway leaves the earlier tables emptied and the later ones untouched.
        dbHelper.use {
            delete("Employee", "")
            delete("TimeClockEntries", "")
            delete("CurrentCosting", "")
            delete("AvailableProjects", "")
            delete("AvailableProjectWorkOrders", "")
            delete("AvailableRoles", "")
            delete("AvailableLocations", "")
            delete("AvailableDepartments", "")
            delete("AvailableShiftTypes", "")
            delete("Event", "")
        }
    }

    override fun insertEvent(eventData: TimeClockEventData, employee: TimeClockEmployee) {
        // An employee with a null employeeId is skipped and no event row is written.
        employee.employeeId?.let { employeeId -> dbHelper.use(InsertEventLambda(eventData, employeeId)) }
    }

    override fun storeEmployeeDataLocally(employeeData: TimeClockEmployee, onComplete: (() -> Unit)?) {
        employeeData.employeeId?.let { employeeId ->
            dbHelper.use(StoreEmployeeDataLocallyLambda(employeeId, employeeData, this@DatabaseServiceImpl))
            // onComplete runs only when the employee has an id and the store call has returned;
            // with a null id it is never called.
            onComplete?.invoke()
        }
        // The updating flag is cleared whether or not an id was present.
        dbHelper.isUpdatingEmployeeData = false
    }

    override fun updateEmployeeState(employee: TimeClockEmployee, event: TimeClockEvent) {
        employee.employeeId?.let { employeeId ->

            val state = when (event.eventType) {
                TimeClockEventType.ClockOff.name -> TimeClockEmployeeState.Off.name
                TimeClockEventType.StartBreak.name -> TimeClockEmployeeState.OnBreak.name
                else -> TimeClockEmployeeState.Working.name
            }

            // A ClockOn keeps the stored statusTime but takes the event time as lastClockOnTime,
            // and every other type does the reverse. For example, a ClockOff at event time T sets
            // the state to Off and statusTime to T, while lastClockOnTime keeps its stored value.
            val statusTime = if (event.eventType != TimeClockEventType.ClockOn.name) {
                event.calculatedEventDateTime()
            } else {
                employee.statusTime
            }

            val lastClockOnTime = if (event.eventType == TimeClockEventType.ClockOn.name) {
                event.calculatedEventDateTime()
            } else {
                employee.lastClockOnTime
            }

            // The service is passed in so EmployeeStateUpdate can call the internal costing
            // helpers on the same database object.
            dbHelper.use(
                EmployeeStateUpdate(
                    lastClockOnTime,
                    state,
                    statusTime,
                    employeeId,
                    event,
                    this@DatabaseServiceImpl
                )
            )
        }
    }

    override fun updateEventsForUploadedImages(eventIdFileIdPairs: List<Pair<String, String>>) {
        dbHelper.use(EventIdFileIdUpdate(eventIdFileIdPairs))
    }

    @SuppressLint("Range")
    override fun getEventsForBatchId(batchId: String): BatchEventDto {
        // The query object sets element on this holder; if it never does, the DTO is built with a
        // null event list.
        val batchEvents = Ref.ObjectRef<MutableList<TimeClockEvent>?>()
        dbHelper.use(EventsForBatchIdQuery(batchId, batchEvents))
        return BatchEventDto(batchId, batchEvents.element)
    }

    @SuppressLint("Range")
    override fun getEventImagesWithBatchId(batchId: String): Single<List<MultipartBody.Part>> {
        // Single.create defers the query until subscription, so it runs on the subscriber's
        // scheduler, and an exception thrown inside reaches onError. The emitted list is a copy of
        // the list the query appended to.
        return Single.create { emitter ->
            val eventImages = mutableListOf<MultipartBody.Part>()
            dbHelper.use(EventImagesWithBatchIdQuery(batchId, eventImages))
            emitter.onSuccess(eventImages.toList())
        }
    }

    @SuppressLint("Range")
    override fun getLocallyStoredEmployeeAssociations(): List<Organization> {
        val employeeAssociations = Ref.ObjectRef<MutableList<Organization>?>()
        dbHelper.use(LocallyStoredEmployeeAssociationsQuery(employeeAssociations))
        // A null holder becomes an empty list here, unlike getEventsForBatchId, which passes null
        // through.
        return employeeAssociations.element.orEmpty()
    }

    @SuppressLint("Range")
    private fun getTimeClockEntriesFor(employeeId: String?): List<TimeClockEvent>? =
        employeeId?.let { id ->
            val timeClockEntries = Ref.ObjectRef<MutableList<TimeClockEvent>?>()
            // A null employeeId skips the query and returns null.
            dbHelper.use(TimeClockEntriesForQuery(id, timeClockEntries))
            timeClockEntries.element
        }

    @SuppressLint("Range")
    private fun getEmployeeCurrentCostingFor(employeeId: String?): Costing? {
        return employeeId?.let { id ->
            val currentCosting = Ref.ObjectRef<Costing?>()
            dbHelper.use(EmployeeCurrentCostingQuery(id, currentCosting))
            currentCosting.element
        }
    }

    @SuppressLint("Range")
    private fun getEmployeeBaseData(employeeId: String): TimeClockEmployee? {

        var timeClockEmployee: TimeClockEmployee? = null

        dbHelper.use {
            // Every matching row overwrites timeClockEmployee, so with duplicate employeeId rows
            // the last one read wins, and with no rows the method returns null.
            val cursor = rawQuery("SELECT * FROM Employee WHERE employeeId=?", arrayOf(employeeId))
            cursor.use {
                while (cursor.moveToNext()) {
                    // Flags count as true only when the column reads as "1", and any other value,
                    // NULL included, gives false. The table's organisation columns feed the
                    // organization fields.
                    timeClockEmployee = TimeClockEmployee(
                        allowBreaks = cursor.getString(cursor.getColumnIndex("allowBreaks")) == "1",
                        currentState = cursor.getString(cursor.getColumnIndex("currentState")),
                        employeeId = cursor.getString(cursor.getColumnIndex("employeeId")),
                        employeeNumber = cursor.getString(cursor.getColumnIndex("employeeNumber")),
                        fullName = cursor.getString(cursor.getColumnIndex("fullName")),
                        lastClockOnTime = cursor.getString(cursor.getColumnIndex("lastClockOnTime")),
                        organizationId = cursor.getString(cursor.getColumnIndex("organisationId")),
                        organizationName = cursor.getString(cursor.getColumnIndex("organisationName")),
                        statusTime = cursor.getString(cursor.getColumnIndex("statusTime")),
                        enforcePicturesForPersonalApp = cursor.getString(cursor.getColumnIndex("enforcePicturesForPersonalApp")) == "1",
                        iBeaconId = cursor.getString(cursor.getColumnIndex("iBeaconId"))
                    )
                }
            }
        }

        return timeClockEmployee
    }

    @SuppressLint("Range")
    private fun getProjectWorkOrdersFor(projectId: String?) = projectId?.let { id ->
        val projectWorkOrders = Ref.ObjectRef<MutableList<AvailableProject.WorkOrder>?>()
        dbHelper.use(ProjectWorkOrdersForQuery(id, projectWorkOrders))
        projectWorkOrders.element
    }

    @SuppressLint("Range")
    private fun getLocationsFor(projectId: String?) = projectId?.let { id ->
        val locations = Ref.ObjectRef<MutableList<AvailableProject.Location>?>()
        dbHelper.use(LocationsForQuery(id, locations))
        locations.element
    }

    @SuppressLint("Range")
    private fun getDepartmentsFor(projectId: String?): List<AvailableProject.Department>? {

        var departments: MutableList<AvailableProject.Department>? = null

        projectId?.let { id ->
            dbHelper.use {
                val cursor = rawQuery("SELECT * FROM AvailableDepartments WHERE projectId=?", arrayOf(id))
                cursor.use {
                    while (cursor.moveToNext()) {
                        // The list is created on the first row, so a project with no departments
                        // yields null rather than an empty list.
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
        val roles = Ref.ObjectRef<MutableList<AvailableProject.Role>?>()
        dbHelper.use(RolesForQuery(id, roles, this@DatabaseServiceImpl))
        roles.element
    }

    @SuppressLint("Range")
    internal fun getShiftTypesFor(roleId: String?): List<AvailableProject.Role.ShiftType>? = roleId?.let { id ->
        val shiftTypes = Ref.ObjectRef<MutableList<AvailableProject.Role.ShiftType>?>()
        dbHelper.use(ShiftTypesForQuery(id, shiftTypes))
        shiftTypes.element
    }

    @SuppressLint("Range")
    private fun getAvailableProjectsFor(employeeId: String?): List<AvailableProject>? {

        var availableProjects: MutableList<AvailableProject>? = null

        employeeId?.let { id ->
            dbHelper.use {
                val cursor = rawQuery("SELECT * FROM AvailableProjects WHERE employeeId=?", arrayOf(id))
                cursor.use {
                    while (cursor.moveToNext()) {
                        // As with departments, no matching rows leave the result null instead of
                        // empty.
                        if (availableProjects == null) availableProjects = mutableListOf()

                        val projectId = cursor.getString(cursor.getColumnIndex("projectId"))
                        val projectName = cursor.getString(cursor.getColumnIndex("projectName"))
                        // canBypassIBeacon is read as an integer, while isWorkOrderMandatory is
                        // compared as text; both are true only for 1.
                        val canBypassIBeacon = cursor.getInt(cursor.getColumnIndex("canBypassIBeacon")) == 1
                        val numWorkOrders = cursor.getInt(cursor.getColumnIndex("numWorkOrders"))
                        val isWorkOrderMandatory = cursor.getString(cursor.getColumnIndex("isWorkOrderMandatory")) == "1"
                        // Each project runs three more queries through nested dbHelper.use calls
                        // while this cursor is still open, so n projects cost 3n extra queries on
                        // top of any that the role query runs itself.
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
        // The base row decides whether anything is returned. Projects, costing and entries are
        // then added by separate queries keyed on the stored employeeId, and each may come back
        // null.
        val employeeData = getEmployeeBaseData(employeeId)
        return if (employeeData != null) {
            employeeData.copy(
                availableProjects = getAvailableProjectsFor(employeeData.employeeId),
                currentCosting = getEmployeeCurrentCostingFor(employeeData.employeeId),
                eventsSinceLastClockOn = getTimeClockEntriesFor(employeeData.employeeId)
            )
        } else {
            null
        }
    }

    override fun getWorkOrdersForProjectId(id: String): List<AvailableProject.WorkOrder> {
        // A null result from the work-order query becomes an empty list.
        return getProjectWorkOrdersFor(id) ?: emptyList()
    }

    /**
     * Declared as an extension inside the class so EmployeeStateUpdate can call it on its database
     * object through with(databaseService).
     */
    internal fun SQLiteDatabase.deleteCurrentCosting(employeeId: String) {
        delete("CurrentCosting", "employeeId = {id}", "id" to employeeId)
    }

    internal fun SQLiteDatabase.insertCurrentCosting(currentCosting: Costing, employeeId: String) {
        // Anko's insert turns each pair into a column value; canBypassIBeacon is passed as a
        // Boolean.
        insert(
            "CurrentCosting",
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

    /**
     * A null id does nothing. A null list still deletes the project's existing work orders and
     * inserts none.
     */
    internal fun updateProjectWorkOrdersForProjectId(id: String?, projectWorkOrders: List<AvailableProject.WorkOrder>?) {
        id?.let { projectId ->
            dbHelper.use(ProjectWorkOrdersUpdate(projectId, projectWorkOrders))
        }
    }

    override fun setWorkOrdersForProjectId(id: String?, projectWorkOrders: List<AvailableProject.WorkOrder>?) {
        updateProjectWorkOrdersForProjectId(id, projectWorkOrders)
    }
}
