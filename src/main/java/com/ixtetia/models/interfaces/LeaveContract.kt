/*
 * Splits the leave screen into view, presenter and model roles. The presenter takes lifecycle and
 * employee-click events. The model returns each network load as a Single of NetworkStateHandler.
 * The view is told what to show: the team listing, past and upcoming applications, loading, empty
 * and placeholder states, and messages.
 */
package com.ixtetia.models.interfaces

import com.ixtetia.models.Employee
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Single

/**
 * LeaveContract includes multiple interfaces but this is only for use by the MVP architecture.
 * Therefore, this type should not be used in other elements, cast to a more specific object.
 */
interface LeaveContract {

    interface View : IView<Presenter> {
        val isActive: Boolean
        fun setPresenter(presenter: Presenter)
        fun toggleApplyButtonVisibility(visible: Boolean)
        fun showTeamListing(teamListing: List<Employee>)
        fun showLoadingShimmer()
        fun hideLoadingShimmer()
        fun showEmptyState()
        fun hideEmptyState()
        fun showMessage(message: String)
        fun showMessage(error: NetworkError)
        /**
         * Each leave application comes paired with a String that the view shows alongside it.
         */
        fun showPastLeaveApplications(leaveApplications: List<Pair<LeaveApplication, String>>)
        fun showUpcomingLeaveApplications(leaveApplications: List<Pair<LeaveApplication, String>>)
        fun showPlaceholder()
    }

    interface Presenter : IPresenter {
        fun onViewCreated()
        fun onEmployeeClicked(employeeId: String)
        fun onStart()
        fun onStop()
    }

    interface Model {
        /**
         * A mutable LinkedHashMap keyed by String, so iteration follows insertion order. The model
         * owns it, and callers can replace it.
         */
        var cachedLeaveTypes: LinkedHashMap<String, LeaveType>

        /**
         * The query bounds are nullable and are passed through as given.
         */
        fun loadLeaveApplications(
            organizationId: String,
            employeeId: String,
            queryFrom: String?,
            queryTo: String?
        ): Single<NetworkStateHandler<List<LeaveApplication>>>

        fun loadLeaveTypes(
            organizationId: String
        ): Single<NetworkStateHandler<List<LeaveType>>>

        fun loadEmployeePermissions(
            employeeId: String
        ): Single<NetworkStateHandler<List<String>>>

        fun loadTeamListing(organizationId: String): Single<NetworkStateHandler<List<Employee>>>
    }
}
