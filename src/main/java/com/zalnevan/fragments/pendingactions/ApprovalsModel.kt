/*
 * Implements the approvals Model by forwarding each request to the WebService and passing the
 * resulting Single through parseResultFor, together with a request action and a text naming what
 * was loaded or updated. Only the roster list gets further work: after a successful load its DTOs
 * are converted to models. The pending count comes from the DataManager instead of the web
 * service. Two roster submission methods are outside the contract, so they can be reached only
 * through this concrete class.
 */
package com.zalnevan.fragments.pendingactions

import okhttp3.ResponseBody
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.RosterApproval
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetApproval
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.RosterApprovalStatusDto
import com.ixtetia.models.dtos.RosterBulkApprovalDto
import com.ixtetia.models.dtos.TimesheetBulkApprovalDto
import com.ixtetia.models.dtos.mapFromDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no state beyond the two injected collaborators, so each call is an independent request.
 */
class ApprovalsModel @Inject constructor(private val dataManager: DataManager,
                     private val webService: WebService
                     ): ApprovalsContract.Model {


    override fun loadRosterApprovals(orgId: String): Single<NetworkStateHandler<List<RosterApproval>>> {
        // The when is the lambda's value and has no else branch, so it must cover every subtype of
        // NetworkStateHandler; the Error branch only re-types the same instance so that both
        // branches share the list-of-models result type.
        return webService.getRosterApprovals(orgId)
                .parseResultFor(NetworkRequestAction.LOAD, "roster approvals")
                .map {
                    // Map DTOs to models, dropping those that fail to map; errors pass through unchanged
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            // mapFromDto can give null, and mapNotNull drops those entries: three
                            // DTOs where one maps to null yield a Success holding two approvals,
                            // and an empty list stays an empty Success.
                            val approvals: List<RosterApproval> = it.data.mapNotNull { dto -> dto.mapFromDto() }
                            NetworkStateHandler.Success(approvals)
                        }
                        is NetworkStateHandler.Error -> it as NetworkStateHandler<List<RosterApproval>>
                    }
                }
    }


    override fun loadTimesheetApprovals(orgId: String, showOnlyPending: Boolean,
                                        showArchived: Boolean,
                                        startDate: String?,
                                        endDate: String?,
                                        page: Int?,
                                        pageSize: Int?,
                                        isActive: Boolean): Single<NetworkStateHandler<List<TimesheetApproval>>> {
        // Filters and paging go straight to the service, and the parsed result is returned with no
        // DTO mapping step, unlike loadRosterApprovals.
        return webService.getTimesheetApprovals(orgId, showOnlyPending, showArchived,
                startDate, endDate, page, pageSize)
                .parseResultFor(NetworkRequestAction.LOAD, "timesheet approvals")
    }



    override fun loadLeaveApprovals(
            orgId: String,
            showOnlyPending: Boolean,
            showArchived: Boolean,
            startDate: String?,
            endDate: String?,
            page: Int?,
            pageSize: Int?,
            isActive: Boolean
    ): Single<NetworkStateHandler<List<LeaveApproval>>> {

        // Built the same way as the timesheet load; only the service call and the label passed to
        // parseResultFor differ.
        return webService.getLeaveApprovals(
                orgId, showOnlyPending, showArchived,
                startDate, endDate, page, pageSize
        )
                .parseResultFor(NetworkRequestAction.LOAD, "leave approvals")
    }


    override fun loadTimesheet(timesheetId: String): Single<NetworkStateHandler<Timesheet>> {
        return webService.getTimesheet(timesheetId)
                .parseResultFor(NetworkRequestAction.LOAD, "timesheet")
    }

    override fun loadPendingApprovalCount(organizationId: String):
            Single<NetworkStateHandler<PendingAcknowledgementSummary>> {
        // The only method here not built on a WebService call; its result is whatever the
        // DataManager refresh emits.
        return dataManager.refreshPendingAcknowledgementSummary()
    }


    fun submitBulkRosterApproval(orgId: String,
                                 bulkApprovalDto: RosterBulkApprovalDto):
            Single<NetworkStateHandler<List<RosterApprovalStatusDto>>> {
        // Because this is not part of ApprovalsContract.Model, callers need an ApprovalsModel
        // reference; the list of status DTOs is returned as parsed, without mapping to models.
        return webService.putBulkApprovalStatus(orgId, bulkApprovalDto)
                .parseResultFor(NetworkRequestAction.LOAD, "roster approvals")
    }


    override fun submitLeaveApproval(organizationId: String, leaveApprovalId: String, approvalDto: ApprovalDto):
            Single<NetworkStateHandler<LeaveApproval>> {
        // Leave submissions are parsed into a LeaveApproval, so callers get a model back rather
        // than a raw body.
        return webService.putLeaveApproval(organizationId, leaveApprovalId, approvalDto)
                .parseResultFor(NetworkRequestAction.UPDATE, "leave")
    }



    fun submitRosterApproval(orgId: String, approvalDto: RosterApprovalStatusDto):
            Single<NetworkStateHandler<RosterApprovalStatusDto>> {
        // Sends one status DTO and gets one DTO back as parsed; like the bulk roster call, it is
        // outside the contract.
        return webService.putRosterApprovalStatus(orgId, approvalDto)
                .parseResultFor(NetworkRequestAction.LOAD, "roster approvals")
    }


    override fun submitTimesheetApproval(organizationId: String, timesheetApprovalId: String, approvalDto: ApprovalDto):
            Single<NetworkStateHandler<ResponseBody>> {
        return webService.putTimesheetApproval(organizationId, timesheetApprovalId, approvalDto)
                .parseResultFor(NetworkRequestAction.UPDATE, "timesheet")
    }



    override fun submitTimesheetBulkApproval(organizationId: String, bulkApprovalDto: TimesheetBulkApprovalDto):
            Single<NetworkStateHandler<ResponseBody>> {
        // The bulk counterpart of submitTimesheetApproval: a single request carries the whole
        // TimesheetBulkApprovalDto, and success yields only a raw ResponseBody.
        return webService.putTimesheetBulkApproval(organizationId, bulkApprovalDto)
                .parseResultFor(NetworkRequestAction.UPDATE, "timesheets")
    }
}
