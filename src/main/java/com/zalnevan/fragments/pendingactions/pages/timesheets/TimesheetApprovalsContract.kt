/*
 * Defines the contract between the timesheet approvals screen and its presenter. The presenter
 * takes user actions: item clicks, approving a batch, rejecting one approval with a reason,
 * filtering past items by text, reloading and loading more. It answers through view calls that
 * show or hide pending and past approvals, update counts and badges, and report loading or network
 * errors.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.NetworkError
import com.ixtetia.models.TimesheetApproval
import com.zalnevan.fragments.pendingactions.ApprovalsContract

interface TimesheetApprovalsContract {

    interface View : BaseView<Presenter> {
        fun isActive(): Boolean
        fun updateBottomNavigationBadgeCount(
            timesheetCount: Int,
            leaveCount: Int,
            rosterCount: Int,
            draftCount: Int
        )
        fun addTimesheetDetailFragment(employeeId: String, isPending: Boolean)
        fun showPendingApprovals(approvalsMap: Map<String, List<TimesheetApproval>>)
        fun hidePendingApproval(approval: TimesheetApproval)
        fun updatePendingApprovalsCount(count: Int, increment: Boolean)
        fun showPastApprovals(approvals: List<TimesheetApproval>)
        fun clearPastApprovalList()

        fun showLoadingData()
        fun hideLoadingData()
        fun showError(error: NetworkError)
    }

    interface Presenter : BasePresenter {
        fun onApprovalItemClicked(approval: TimesheetApproval, isPending: Boolean)
        fun onApproveClicked(approvals: List<TimesheetApproval>)
        fun onRejectClicked(approval: TimesheetApproval, reason: String)

        fun onFilterPast(newText: String)
        fun onReloadData()
        fun onLoadMoreData()
    }

    /**
     * Declares no members of its own, so it carries only what ApprovalsContract.Model defines.
     */
    interface Model : ApprovalsContract.Model {

    }
}
