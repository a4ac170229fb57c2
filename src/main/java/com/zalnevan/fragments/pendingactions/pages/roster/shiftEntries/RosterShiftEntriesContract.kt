/*
 * Declares the two sides of the roster shift entries screen. The presenter takes item, approve and
 * reject actions. The view shows approvals grouped by key, toggles the loading shimmer, shows
 * errors or an empty state, and updates pending counts and navigation badges.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.NetworkError
import com.ixtetia.models.RosterApproval

interface RosterShiftEntriesContract {
    interface Presenter: BasePresenter {
        fun onApprovalItemClicked(approval: RosterApproval)
        fun onApproveClicked(approvals: List<RosterApproval>)
        fun onRejectClicked(approval: RosterApproval, reason: String)
    }

    interface View: BaseView<Presenter> {
        /**
         * Keys are employee ids, and the presenter sorts each list by date.
         */
        fun showApprovals(approvalsMap: Map<String, List<RosterApproval>>)
        fun hideApproval(approval: RosterApproval)
        fun showLoadingShimmer()
        fun hideLoadingShimmer()
        fun showEmptyState()

        fun showError(error: NetworkError)
        fun isActive(): Boolean

        fun updatePendingApprovalsCount(count: Int, increment: Boolean)
        fun updateBottomNavigationBadgeCount(
            timesheetCount: Int,
            leaveCount: Int,
            rosterCount: Int,
            draftCount: Int
        )
    }
}
