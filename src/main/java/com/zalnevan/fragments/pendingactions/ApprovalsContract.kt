/*
 * Declares the types used for approval handling: ApprovalItemType names four kinds of approval
 * item, BadgeUpdateCallback receives badge count changes, and Model lists the asynchronous loads
 * and submissions. Each Model call returns a Single that emits a NetworkStateHandler, so success
 * and failure reach the caller as values of one type.
 */
package com.zalnevan.fragments.pendingactions

import okhttp3.ResponseBody
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.RosterApproval
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetApproval
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.TimesheetBulkApprovalDto
import io.reactivex.Single

interface ApprovalsContract {



    /**
     * One value per badge kind; the same type picks the counter in updateBadgeCountForType.
     */
    enum class ApprovalItemType {
        TIMESHEET, LEAVE, ROSTER, DRAFT
    }


    interface BadgeUpdateCallback {
        /**
         * Takes a change of amount for a single type, with increment giving its direction, whereas
         * updateBadgeCounts passes one value for each of the four types in one call.
         */
        fun updateBadgeCountForType(amount: Int, increment: Boolean, type: ApprovalItemType)
        fun updateBadgeCounts(timesheetCount: Int, leaveCount: Int,
                              rosterCount: Int, draftCount: Int)
    }



    interface Model {

        fun loadRosterApprovals(orgId: String): Single<NetworkStateHandler<List<RosterApproval>>>

        /**
         * Defaults declared here also apply to calls made through an implementing class, because
         * Kotlin overrides inherit them and cannot redeclare them; passing only orgId and the two
         * flags means no date range, no paging and isActive true.
         */
        fun loadLeaveApprovals(orgId: String, showOnlyPending: Boolean,
                                 showArchived: Boolean,
                                 startDate: String? = null,
                                 endDate: String? = null,
                                 page: Int? = null,
                                 pageSize: Int? = null,
                                 isActive: Boolean = true
        ): Single<NetworkStateHandler<List<LeaveApproval>>>

        fun loadPendingApprovalCount(organizationId: String): Single<NetworkStateHandler<PendingAcknowledgementSummary>>

        fun loadTimesheetApprovals(orgId: String, showOnlyPending: Boolean,
                                   showArchived: Boolean,
                                   startDate: String? = null,
                                   endDate: String? = null,
                                   page: Int? = null,
                                   pageSize: Int? = null,
                                   isActive: Boolean = true
        ): Single<NetworkStateHandler<List<TimesheetApproval>>>

        fun loadTimesheet(timesheetId: String): Single<NetworkStateHandler<Timesheet>>

        fun submitLeaveApproval(organizationId: String, leaveApprovalId: String, approvalDto: ApprovalDto): Single<NetworkStateHandler<LeaveApproval>>

        /**
         * Unlike submitLeaveApproval, both timesheet submissions yield a raw ResponseBody rather
         * than a parsed model.
         */
        fun submitTimesheetApproval(organizationId: String, timesheetApprovalId: String, approvalDto: ApprovalDto): Single<NetworkStateHandler<ResponseBody>>

        fun submitTimesheetBulkApproval(organizationId: String, bulkApprovalDto: TimesheetBulkApprovalDto):
                    Single<NetworkStateHandler<ResponseBody>>

    }
}
