/*
 * Drives the leave screen by chaining three loads. Showing the view starts leave types, and once
 * that request ends, successful or not, it loads either the team listing or one employee's leave
 * applications. Each successful applications load also fetches permissions to set the apply
 * button, and splits the applications into past and upcoming lists for the view. Every request
 * runs on the io scheduler, reports on main, and is held in one CompositeDisposable that onStop
 * clears.
 */
package com.zalnevan.fragments.leave

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.Permission
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.interfaces.LeaveContract
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

class LeavePresenter(val view: LeaveContract.View, private val model: LeaveContract.Model,
                     private val organizationId: String, private var employeeId: String,
                     private val baseSchedulerProvider: BaseSchedulerProvider,
                     private val dataManager: DataManager) : LeaveContract.Presenter {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Fixed at construction: an empty employeeId means team mode, and onEmployeeClicked never
     * changes it.
     */
    private val isTeam: Boolean = employeeId.isEmpty()

    init {
        view.setPresenter(this)
    }

    override fun onStart() {
    }

    override fun onStop() {
        // clear() disposes in-flight requests but leaves the container usable, so later loads can
        // still be added.
        compositeDisposable.clear()
    }

    override fun onViewCreated() {
        view.showLoadingShimmer()
        loadLeaveTypes()
    }

    override fun onEmployeeClicked(employeeId: String) {
        // The field is updated because loadPermissions reads it, not the argument, when it checks
        // ownership.
        this.employeeId = employeeId
        loadLeaveApplications(employeeId)
    }

    private fun loadLeaveApplications(employeeId: String) {
        compositeDisposable.add(model.loadLeaveApplications(organizationId, employeeId, null, null)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe {
                    // Fires before any result, so the shimmer shows again on every employee click.
                    if (view.isActive)
                        view.showLoadingShimmer()
                }
                .doFinally(this::hideShimmer)
                .subscribe({
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            val data = it.data
                            // Permissions load on each successful result, even when the view is no
                            // longer active and parsing is skipped.
                            loadPermissions()
                            if (view.isActive)
                                parseLeaveApplicationsResponse(data)
                        }
                        is NetworkStateHandler.Error -> {
                            view.showMessage(it.error)
                        }

                    }
                }, defaultErrorHandler())
        )
    }

    private fun loadLeaveTypes() {
        compositeDisposable.add(model.loadLeaveTypes(organizationId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                // Applications are parsed against the cached leave types, so they load once the types have.
                .doAfterTerminate {
                    // This uses the employeeId held at this moment, which is the constructor value
                    // unless a click has already replaced it.
                    if (isTeam)
                        loadTeamListing()
                    else
                        loadLeaveApplications(employeeId)
                }
                .subscribe({
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            val data = it.data
                        }
                        is NetworkStateHandler.Error -> {
                            view.showMessage(it.error)
                        }
                    }
                }, defaultErrorHandler())
        )
    }

    private fun loadPermissions() {
        compositeDisposable.add(model.loadEmployeePermissions(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribe({
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            val data = it.data
                            val hasPermissionForSelfLeave = data.contains(Permission.SubmitLeave.name)
                            val hasPermissionForTeamLeave = data.contains(Permission.SubmitTeamLeave.name)
                            val isOwner = employeeId == dataManager.currentOrg.employeeId

                            // The button shows for your own leaves with SubmitLeave, or in team
                            // mode with SubmitTeamLeave for someone else. For example, team mode,
                            // a clicked colleague and only SubmitTeamLeave: isOwner is false, so
                            // the second clause holds and the button shows.
                            view.toggleApplyButtonVisibility((hasPermissionForSelfLeave && isOwner) || (isTeam && hasPermissionForTeamLeave && !isOwner))
                        }
                        is NetworkStateHandler.Error -> {
                            view.showMessage(it.error)
                        }
                    }
                }, defaultErrorHandler())
        )
    }

    private fun loadTeamListing() {
        compositeDisposable.add(model.loadTeamListing(organizationId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doFinally {
                    // Unlike hideShimmer, this does not check view.isActive first.
                    view.hideLoadingShimmer()
                }
                .subscribe({
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            val data = it.data
                            view.showTeamListing(data)
                        }
                        is NetworkStateHandler.Error -> {
                            view.showMessage(it.error)
                        }
                    }
                }, defaultErrorHandler())
        )
    }

    /**
     * Only a List response is parsed. Any other value leaves the empty state untouched and sends
     * two empty lists.
     */
    private fun  <T> parseLeaveApplicationsResponse(response: T) {
        val pendingLeaves = arrayListOf<Pair<LeaveApplication, String>>()
        val doneLeaves = arrayListOf<Pair<LeaveApplication, String>>()
        var leaves: List<LeaveApplication>? = null
        val today = Calendar.getInstance()
        if (response is List<*>) {
            // Non-LeaveApplication elements are dropped, and the sort by startDate sets the order
            // within both output lists.
            leaves = response.asSequence().filterIsInstance<LeaveApplication>().sortedBy { leaveApplication -> leaveApplication.startDate }.toList()
            // An application is skipped silently when its leave type is missing from the cache or
            // its start date fails to parse.
            leaves.forEach { leaveApplication ->
                model.cachedLeaveTypes[leaveApplication.leaveTypeId]?.name?.let { leaveType ->
                    leaveApplication.startDate
                            ?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                            ?.toCalendar()
                            ?.let {
                                // Pending leaves are always upcoming; past ones are only shown once approved or rejected
                                if (leaveApplication.status != ApprovalStatus.PENDING.value &&
                                        (it.before(today) ||
                                                leaveApplication.status == ApprovalStatus.WITHDRAWN.value ||
                                                leaveApplication.status == ApprovalStatus.WAITING.value)) {
                                    // Non-pending leaves reach this branch. Only past approved or
                                    // rejected ones are kept, so a future withdrawn leave or a
                                    // past waiting one is dropped. A future approved leave goes to
                                    // the else branch and is listed as upcoming.
                                    if (it.before(today) &&
                                            (leaveApplication.status == ApprovalStatus.APPROVED.value ||
                                                    leaveApplication.status == ApprovalStatus.REJECTED.value)) {
                                        doneLeaves.add(Pair(leaveApplication, leaveType))
                                    }
                                } else {
                                    pendingLeaves.add(Pair(leaveApplication, leaveType))
                                }
                            }
                }
            }
            // This checks the unfiltered list, so skipped leaves can leave both lists empty
            // without the empty state showing.
            if (leaves.isEmpty())
                view.showEmptyState()
            else
                view.hideEmptyState()

        }
        // Both lists are always sent, which replaces whatever the view showed for the previous
        // employee.
        view.showPastLeaveApplications(doneLeaves)
        view.showUpcomingLeaveApplications(pendingLeaves)
    }

    /**
     * This is public because loadLeaveApplications passes it as a method reference to doFinally.
     */
    fun hideShimmer() {
        if (view.isActive)
            view.hideLoadingShimmer()
    }

}
