/*
 * Loads and saves the data behind a timesheet detail screen through WebService and DataManager as
 * RxJava Singles. Most list loaders run a request through parseResultFor, then filter or adjust
 * the Success payload and pass an Error through unchanged. A companion mapper then turns that
 * result into a plain list, or an empty list on Error, so callers cannot tell a failed load from
 * an empty one. Submit, update, withdraw, delete, approval, options and permissions calls return
 * the NetworkStateHandler itself, so callers can react to failures there. The three server*
 * properties are plain holders that callers share through an instance of this class.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.CustomFieldDataType
import com.ixtetia.models.CustomField
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.ProjectDepartment
import com.ixtetia.models.ProjectLocation
import com.ixtetia.models.ProjectRole
import com.ixtetia.models.ProjectTask
import com.ixtetia.models.ProjectWorkOrder
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetHistory
import com.ixtetia.models.TimesheetOptions
import com.ixtetia.models.TimesheetRelatedEntries
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import okhttp3.ResponseBody
import javax.inject.Inject

class TimesheetDetailsRepository @Inject constructor(private val dataManager: DataManager, private val webService: WebService) {

    /**
     * No method of this class reads or writes these three nullable properties, so what they hold
     * depends only on the code that sets them.
     */
    var serverSelectedTimesheet: Timesheet? = null

    var serverWorkOrderTasks: List<String>? = null

    var serverProjectData: TimesheetDetailsViewModel.ProjectData? = null

    /**
     * The web call takes organization, employee, project and date, which differs from this
     * method's parameter order. Locations whose name is null or empty are dropped, so [A, "",
     * null] becomes [A].
     */
    fun getProjectLocations(projectId: String, date: String, organizationId: String, employeeId: String): Single<List<ProjectLocation>> {
        val locations = webService.getProjectLocations(organizationId, employeeId, projectId, date).parseResultFor(NetworkRequestAction.LOAD, "project locations").map { result: NetworkStateHandler<List<ProjectLocation>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.filter { !it.name.isNullOrEmpty() })
                is NetworkStateHandler.Error -> result
            }
        }
        // An Error result becomes an empty list here, so this Single emits a list instead of an
        // error state.
        return locations.map(ProjectLocationsOrEmpty)
    }

    /**
     * Same name filter and empty-list fallback as the locations loader, keyed only by organization
     * and project.
     */
    fun getProjectTasks(projectId: String, organizationId: String): Single<List<ProjectTask>> {
        val tasks = webService.getProjectTasks(organizationId, projectId).parseResultFor(NetworkRequestAction.LOAD, "project tasks").map { result: NetworkStateHandler<List<ProjectTask>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.filter { !it.name.isNullOrEmpty() })
                is NetworkStateHandler.Error -> result
            }
        }
        return tasks.map(ProjectTasksOrEmpty)
    }

    /**
     * Roles with a null or empty name are removed; a failed request yields an empty list.
     */
    fun getProjectRoles(projectId: String, date: String, organizationId: String, employeeId: String): Single<List<ProjectRole>> {
        val roles = webService.getProjectRoles(organizationId, employeeId, projectId, date).parseResultFor(NetworkRequestAction.LOAD, "project roles").map { result: NetworkStateHandler<List<ProjectRole>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.filter { !it.name.isNullOrEmpty() })
                is NetworkStateHandler.Error -> result
            }
        }
        return roles.map(ProjectRolesOrEmpty)
    }

    /**
     * Unlike the list loaders, the raw handler is returned, so an Error reaches the caller.
     */
    fun loadTimesheetOptions(orgId: String, timesheetDate: String, employeeId: String): Single<NetworkStateHandler<TimesheetOptions>> {
        return webService.getTimesheetOptions(orgId, timesheetDate, employeeId).parseResultFor(NetworkRequestAction.LOAD, "timesheet options")
    }

    /**
     * The permissions come from DataManager rather than from a direct web call in this class.
     */
    fun loadEmployeePermissions(employeeId: String): Single<NetworkStateHandler<Permissions>> {
        return dataManager.refreshPermissions(employeeId)
    }

    /**
     * Work orders are requested for one date; entries without a name are dropped and a failure
     * gives an empty list.
     */
    fun getProjectWorkOrders(projectId: String, organizationId: String, date: String): Single<List<ProjectWorkOrder>> {
        val workOrders = webService.getProjectWorkOrders(organizationId, projectId, date).parseResultFor(NetworkRequestAction.LOAD, "project work orders").map { result: NetworkStateHandler<List<ProjectWorkOrder>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.filter { !it.name.isNullOrEmpty() })
                is NetworkStateHandler.Error -> result
            }
        }
        return workOrders.map(ProjectWorkOrdersOrEmpty)
    }

    /**
     * Same filtering and fallback as the other project lookups, with the employee and date passed
     * through.
     */
    fun getProjectDepartments(projectId: String, date: String, organizationId: String, employeeId: String): Single<List<ProjectDepartment>> {
        val departments = webService.getProjectDepartments(organizationId, employeeId, projectId, date).parseResultFor(NetworkRequestAction.LOAD, "project departments").map { result: NetworkStateHandler<List<ProjectDepartment>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.filter { !it.name.isNullOrEmpty() })
                is NetworkStateHandler.Error -> result
            }
        }
        return departments.map(ProjectDepartmentsOrEmpty)
    }

    /**
     * The fixed true argument is passed through unchanged, and the handler is returned so that
     * errors stay visible.
     */
    fun getScheduledEntry(employeeId: String, startDate: String, endDate: String): Single<NetworkStateHandler<List<EmployeeCalendar>>> {
        return dataManager.loadWorkSchedule(employeeId, startDate, endDate, true)
    }

    /**
     * The second argument is always the fixed string "Timesheet", with the organization and
     * project passed as named arguments.
     */
    fun getCustomFields(projectId: String, organizationId: String, employeeId: String): Single<List<CustomField>> {
        val customFields = webService.getCustomFields(
                employeeId,
                "Timesheet",
                orgId = organizationId,
                projectId = projectId).parseResultFor(NetworkRequestAction.LOAD, "custom fields").map { result: NetworkStateHandler<List<CustomField>> ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    // Mandatory, non time based boolean fields start out as false
                    val requiresDefaultFalseValue = { schema: CustomField ->
                        !schema.isTimeBased()
                                && schema.isMandatory == true
                                && schema.dataType == CustomFieldDataType.Boolean.name
                    }
                    // onEach changes the received CustomField objects in place and keeps the same
                    // list. A field that is not time-based, is mandatory and has the Boolean data
                    // type gets value false even if it already held true, while every other field
                    // keeps its value.
                    NetworkStateHandler.Success(result.data.onEach { customField ->
                        customField.let { field ->
                            if (requiresDefaultFalseValue(field))
                                field.value = false
                        }
                    })
                }
                is NetworkStateHandler.Error -> result
            }
        }
        // A failed custom field load becomes an empty list, so no defaults are applied in that
        // case.
        return customFields.map(CustomFieldsOrEmpty)
    }

    /**
     * The response wraps its entries in a ListDto, so only its items list is passed on.
     */
    fun getAssets(projectId: String, asOfDate: String, employeeId: String): Single<List<AssetOptionDto>> {
        val assets = webService.getAssets(employeeId, asOfDate, projectId)
                .parseResultFor(NetworkRequestAction.LOAD, "assets").map { result: NetworkStateHandler<ListDto<AssetOptionDto>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.items)
                is NetworkStateHandler.Error -> result
            }
        }
        // On Error the caller receives an empty asset list.
        return assets.map(AssetsOrEmpty)
    }

    /**
     * The new timesheet is posted and the server's Timesheet comes back inside the handler, so the
     * caller can tell success from failure.
     */
    fun submitTimesheet(timesheet: Timesheet): Single<NetworkStateHandler<Timesheet>> {
        return webService.postTimesheet(timesheet).parseResultFor(NetworkRequestAction.SUBMIT, "timesheet")
    }

    /**
     * An entry with no leaveApplication reaches the elvis branch and is kept. An entry whose
     * approval status matches the value of none of the three listed ApprovalStatus entries is
     * dropped.
     */
    fun getTimesheetRelatedEntries(timesheetId: String): Single<List<TimesheetRelatedEntries>> {
        // Entries without a leave application are kept, leave entries only while pending or approved
        val relatedEntries = webService.getTimesheetRelatedEntries(timesheetId).parseResultFor(NetworkRequestAction.LOAD, "timesheet related entries").map { result: NetworkStateHandler<List<TimesheetRelatedEntries>> ->
            when (result) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.filter { entry -> entry.leaveApplication?.let { it.approvalStatus in listOf(ApprovalStatus.PENDING.value, ApprovalStatus.APPROVED.value, ApprovalStatus.PARTIALLY_APPROVED.value) } ?: true })
                is NetworkStateHandler.Error -> result
            }
        }
        return relatedEntries.map(TimesheetRelatedEntriesOrEmpty)
    }

    /**
     * Each of these write calls tags its result with its own NetworkRequestAction, such as
     * WITHDRAW or DELETE, and returns the response body unparsed inside the handler.
     */
    fun withdrawTimesheet(timesheetId: String): Single<NetworkStateHandler<ResponseBody>> {
        return webService.putTimesheetWithdraw(timesheetId).parseResultFor(NetworkRequestAction.WITHDRAW, "timesheet")
    }

    fun deleteTimesheet(timesheetId: String): Single<NetworkStateHandler<ResponseBody>> {
        return webService.deleteTimesheet(timesheetId).parseResultFor(NetworkRequestAction.DELETE, "timesheet")
    }

    /**
     * The approval is sent for one organization and approval id together with the ApprovalDto
     * payload.
     */
    fun submitTimesheetApproval(orgId: String, timesheetApprovalId: String, approvalDto: ApprovalDto): Single<NetworkStateHandler<ResponseBody>> {
        return webService.putTimesheetApproval(orgId, timesheetApprovalId, approvalDto).parseResultFor(NetworkRequestAction.SUBMIT, "timesheet approval")
    }

    /**
     * Updates use SUBMIT as the action, the same as the first post of a new timesheet.
     */
    fun updateTimesheet(timesheetId: String, timesheet: Timesheet): Single<NetworkStateHandler<Timesheet>>{
        return webService.putTimesheet(timesheetId, timesheet).parseResultFor(NetworkRequestAction.SUBMIT, "timesheet")
    }

    /**
     * A failed history load becomes a TimesheetHistory built from two empty lists, so this Single
     * never carries an error state.
     */
    fun getTimesheetHistory(timesheetId: String): Single<TimesheetHistory> {
        return webService.getTimesheetHistory(timesheetId).parseResultFor(NetworkRequestAction.LOAD,"timesheet history").map(TimesheetHistoryOrEmpty)
    }

    /**
     * Each mapper here returns the Success payload through getOrNull, or a fallback when that
     * yields null, and serves as the final map step of one loader above.
     */
    companion object {

        private val ProjectLocationsOrEmpty = { locations: NetworkStateHandler<List<ProjectLocation>> ->
            locations.getOrNull() ?: listOf()
        }

        private val ProjectTasksOrEmpty = { tasks: NetworkStateHandler<List<ProjectTask>> ->
            tasks.getOrNull() ?: listOf()
        }

        private val ProjectRolesOrEmpty = { roles: NetworkStateHandler<List<ProjectRole>> ->
            roles.getOrNull() ?: listOf()
        }

        private val ProjectWorkOrdersOrEmpty = { orders: NetworkStateHandler<List<ProjectWorkOrder>> ->
            orders.getOrNull() ?: listOf()
        }

        private val ProjectDepartmentsOrEmpty = { departments: NetworkStateHandler<List<ProjectDepartment>> ->
            departments.getOrNull() ?: listOf()
        }

        private val AssetsOrEmpty = { assets: NetworkStateHandler<List<AssetOptionDto>> ->
            assets.getOrNull() ?: listOf()
        }

        private val TimesheetRelatedEntriesOrEmpty = { relatedEntries: NetworkStateHandler<List<TimesheetRelatedEntries>> ->
            relatedEntries.getOrNull() ?: listOf()
        }

        private val CustomFieldsOrEmpty = { customFields: NetworkStateHandler<List<CustomField>> ->
            customFields.getOrNull() ?: listOf()
        }

        /**
         * Unlike the list mappers, the fallback here is an empty TimesheetHistory object rather
         * than an empty list.
         */
        private val TimesheetHistoryOrEmpty = { history: NetworkStateHandler<TimesheetHistory> ->
            history.getOrNull() ?: TimesheetHistory(listOf(), listOf())
        }

    }
}
