/*
 * Wraps the leave-application web calls for one screen's model, turning each response into a
 * NetworkStateHandler through parseResultFor, tagged with an action and a label. A few calls also
 * keep their successful result on this instance. Loading or submitting an application stores it in
 * cachedLeaveApplication, and loading leave types adds them to cachedLeaveTypes. These writes
 * happen only once the returned Single is subscribed and succeeds, so callers must subscribe
 * before reading the cached fields. Two loaders reshape successful data: one flattens availability
 * into per-date entries, the other removes the current application from the calendar list, and
 * both pass errors through unchanged.
 */
package com.zalnevan.fragments.leaveapplication

import javax.inject.Inject

import okhttp3.MultipartBody

import com.ixtetia.datacache.DataManager
import com.ixtetia.modelextensions.filterForUnavailable
import com.ixtetia.models.Attachment
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.LeaveEstimate
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.LeaveEstimateRequestDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService

import io.reactivex.internal.operators.single.SingleDoOnSuccess

import io.reactivex.Single

import io.reactivex.functions.Consumer

class LeaveApplicationModel @Inject constructor(
    private val dataManager: DataManager,
    private val webService: WebService
) : LeaveApplicationContract.Model {

    /**
     * Written on success by loadLeaveApplication and submitLeaveApplication only;
     * updateLeaveApplication and withdrawLeaveApplication leave it as it was, and an Error result
     * keeps the previous value.
     */
    override var cachedLeaveApplication: LeaveApplication? = null
    override var serverLeaveApplication: LeaveApplication? = null

    /**
     * Keyed by leaveTypeId in insertion order; entries are never cleared here, so repeated loads
     * overwrite matching ids and keep ids from earlier loads.
     */
    override var cachedLeaveTypes: LinkedHashMap<String, LeaveType> = LinkedHashMap()

    override fun loadAccrualBalances(
        employeeId: String, projectedEndDate: String
    ): Single<NetworkStateHandler<EmployeeAccrualBalances>> = webService.getEmployeeAccrualBalances(employeeId, projectedEndDate)
        .parseResultFor(NetworkRequestAction.LOAD, "employee accrual balances")

    /**
     * Delegates straight to dataManager with no parseResultFor step, so that call decides the
     * wrapping and any caching.
     */
    override fun loadEmployeePermissions(employeeId: String): Single<NetworkStateHandler<Permissions>> =
        dataManager.refreshPermissions(employeeId)

    // One entry per unavailable date of every employee that has at least one
    override fun loadEmployeeUnavailability(
        organizationId: String, fromDate: String, toDate: String
    ): Single<NetworkStateHandler<List<OnTheseDates>>> = webService.getEmployeeAvailability(organizationId, fromDate, toDate)
        .parseResultFor(NetworkRequestAction.LOAD, "employee availability")
        .map {
            // Example: employee A with two unavailable dates and employee B with none gives two
            // entries, both named A; a null employeeFullName becomes an empty string.
            when (it) {
                is NetworkStateHandler.Success -> {
                    it.data.filter { employeeAvailability ->
                        employeeAvailability.dateAvailabilities.filterForUnavailable().isNotEmpty()
                    }.flatMap { employeeAvailability ->
                        employeeAvailability.dateAvailabilities.filterForUnavailable().map { dateAvailability ->
                            OnTheseDates(dateAvailability, employeeAvailability.employeeFullName ?: "")
                        }
                    }.let { onTheseDates ->
                        NetworkStateHandler.Success(onTheseDates.toMutableList())
                    }
                }
                is NetworkStateHandler.Error -> it
            }
        }

    /**
     * SingleDoOnSuccess runs the Consumer when the wrapped Single emits, before the value reaches
     * the subscriber, so the cache is already set when the caller handles the result.
     */
    override fun loadLeaveApplication(leaveApplicationId: String): Single<NetworkStateHandler<LeaveApplication>> = SingleDoOnSuccess(
        webService.getLeaveApplication(leaveApplicationId)
            .parseResultFor(NetworkRequestAction.LOAD, "leave application"),
        Consumer<NetworkStateHandler<LeaveApplication>> {
            // parseResultFor turns failures into an Error value rather than an error signal, so
            // this check keeps Error results out of the cache.
            if (it is NetworkStateHandler.Success) {
                cachedLeaveApplication = it.data
            }
        }
    )

    // Leave applications in the range, without the one currently being viewed
    override fun loadLeaveCalendar(
        organizationId: String, applicationId: String, startDate: String, endDate: String
    ) = webService.getLeaveApplications(organizationId, startDate, endDate)
        .parseResultFor(NetworkRequestAction.LOAD, "leave applications")
        .map {
            // Example: applications with ids a, b and c, with applicationId b, yield a Success
            // holding a and c; an Error passes through untouched.
            when (it) {
                is NetworkStateHandler.Success -> {
                    it.data.filter { leaveApplication ->
                        leaveApplication.leaveApplicationId != applicationId
                    }.let { leaveApplications ->
                        NetworkStateHandler.Success(leaveApplications)
                    }
                }
                is NetworkStateHandler.Error -> it
            }
        }

    override fun loadLeaveHistory(employeeId: String): Single<NetworkStateHandler<LeaveHistory>> =
        webService.getLeaveHistory(employeeId)
            .parseResultFor(NetworkRequestAction.LOAD, "Leave history")

    /**
     * Same success hook as loadLeaveApplication, but it fills the leave-type map instead of the
     * application field.
     */
    override fun loadLeaveTypes(organizationId: String): Single<NetworkStateHandler<List<LeaveType>>> {
        return SingleDoOnSuccess(
            webService.getLeaveTypes(organizationId).parseResultFor(
                NetworkRequestAction.LOAD, "leave types"
            ),
            Consumer<NetworkStateHandler<List<LeaveType>>> {
                if (it is NetworkStateHandler.Success) {
                    cacheLeaveTypesResponse(it.data)
                }
            }
        )
    }

    /**
     * Sends the approval under the UPDATE action with the label "leave", and the result is not
     * cached.
     */
    override fun submitApproval(
        organizationId: String, leaveApprovalId: String, approvalDto: ApprovalDto
    ): Single<NetworkStateHandler<LeaveApproval>> = webService.putLeaveApproval(organizationId, leaveApprovalId, approvalDto)
        .parseResultFor(NetworkRequestAction.UPDATE, "leave")

    override fun submitLeaveApplication(leaveApplication: LeaveApplication): Single<NetworkStateHandler<LeaveApplication>> =
        SingleDoOnSuccess(
            webService.postLeaveApplication(leaveApplication).parseResultFor(
                NetworkRequestAction.SUBMIT, "leave application"
            ),
            Consumer<NetworkStateHandler<LeaveApplication>> {
                if (it is NetworkStateHandler.Success) {
                    cachedLeaveApplication = it.data
                }
            }
        )

    override fun submitLeaveEstimate(
        employeeId: String,
        leaveEstimateRequestDto: LeaveEstimateRequestDto
    ): Single<NetworkStateHandler<LeaveEstimate>> = webService.postLeaveEstimate(employeeId, leaveEstimateRequestDto).parseResultFor(
            NetworkRequestAction.SUBMIT, "leave estimate"
        )

    /**
     * Returns the server's copy without storing it, so cachedLeaveApplication may lag behind after
     * an edit.
     */
    override fun updateLeaveApplication(
        leaveApplicationId: String,
        leaveApplication: LeaveApplication
    ): Single<NetworkStateHandler<LeaveApplication>> =
        webService.putLeaveApplication(leaveApplicationId, leaveApplication).parseResultFor(
            NetworkRequestAction.UPDATE, "leave application"
        )

    /**
     * Posts the parts with no application id, while uploadExistingLeaveAttachments sends them
     * under a given applicationId.
     */
    override fun uploadAttachments(parts: List<MultipartBody.Part>): Single<NetworkStateHandler<List<Attachment>>> =
        webService.postLeaveAttachments(parts).parseResultFor(
            NetworkRequestAction.UPLOAD, "attachments"
        )

    override fun uploadExistingLeaveAttachments(
        applicationId: String,
        parts: List<MultipartBody.Part>
    ): Single<NetworkStateHandler<List<Attachment>>> = webService.postExistingLeaveAttachments(applicationId, parts).parseResultFor(
            NetworkRequestAction.UPLOAD, "leave attachments"
        )

    override fun withdrawLeaveApplication(
        employeeId: String, leaveApplicationId: String
    ): Single<NetworkStateHandler<LeaveApplication>> = webService.putLeaveApplicationWithdraw(employeeId, leaveApplicationId).parseResultFor(
        NetworkRequestAction.WITHDRAW, "leave application"
    )

    /**
     * Generic T is erased, so the element type is checked at run time: a response that is not a
     * List adds nothing, and items that are not LeaveType are dropped by filterIsInstance.
     */
    private fun <T> cacheLeaveTypesResponse(response: T) {
        if (response is List<*>) {
            // Types with a null leaveTypeId are skipped, since they would have no key.
            response.filterIsInstance<LeaveType>().forEach { leaveType ->
                leaveType.leaveTypeId?.let { leaveTypeId ->
                    cachedLeaveTypes[leaveTypeId] = leaveType
                }
            }
        }
    }

    companion object {
        private const val TAG = "LeaveApplicationModel"
    }

}
