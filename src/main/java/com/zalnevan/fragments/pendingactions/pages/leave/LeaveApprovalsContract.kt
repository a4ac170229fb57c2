/*
 * Defines the view and presenter pair for the leave approvals screen. The presenter takes user
 * actions (item taps, approve, reject with a reason, paging, reload and past-list filtering) and
 * drives the view through its show, hide and badge calls. The model reuses the shared approvals
 * model contract.
 */
package com.zalnevan.fragments.pendingactions.pages.leave

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.NetworkError
import com.zalnevan.fragments.pendingactions.ApprovalsContract

interface LeaveApprovalsContract {

    interface View : BaseView<Presenter> {

        fun updateBottomNavigationBadgeCount(timesheetCount: Int, leaveCount: Int, rosterCount: Int, draftCount: Int)

        /**
         * Pending approvals arrive grouped under string keys, and the fragment hands the whole map
         * to its pending page.
         */
        fun showPendingApprovals(approvalsMap: Map<String, List<LeaveApproval>>)

        fun hidePendingApproval(approval: LeaveApproval)

        fun showPastApprovals(approvals: List<LeaveApproval>)

        fun showSuccessMessage(message: String)

        fun showLoadingPastData()

        fun hideLoadingPastData()

        fun showError(error: NetworkError)

        /**
         * The fragment forwards only calls where increment is true.
         */
        fun updatePendingApprovalsCount(count: Int, increment: Boolean)

        fun addLeaveApplicationFragment(
                leaveApplicationId: String,
                employeeId: String,
                isPending: Boolean,
        )

        fun stopLoadingSpinners()

        fun clearPastApprovalList()

        /**
         * The fragment answers with isAdded, and most of its view methods also check this
         * themselves.
         */
        fun isActive(): Boolean
    }

    interface Presenter : BasePresenter {

        fun onApprovalItemClicked(approval: LeaveApproval, isPending: Boolean)

        fun onApproveClicked(approvals: List<LeaveApproval>)

        fun onRejectClicked(approval: LeaveApproval, reason: String)

        fun onLoadMoreData()

        fun onReloadData()

        fun onFilterPast(newText: String)
    }

    interface Model : ApprovalsContract.Model

}
