/*
 * Presents an organisation's timesheet approvals: pending ones grouped by employee, and a paged,
 * searchable list of past decisions. onStart loads the pending list and the pending counts, while
 * the past list is loaded on reload, on filter changes, on scroll and after each approve or
 * reject. Past paging keeps its state in pastCount, lastPastCount, pastQuery and
 * isLoadingApprovals, which clearPastFilters resets before each fresh load. Results come back as
 * NetworkStateHandler values, so the view's error display runs on Error and on stream failures.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetApproval
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.TimesheetBulkApprovalDto
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.recyclerview.SortHeaderItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class TimesheetApprovalsPresenter(private val view: TimesheetApprovalsContract.View,
                                  private val model: ApprovalsContract.Model,
                                  private val orgId: String,
                                  private val prefs: IPreference,
                                  private val baseSchedulerProvider: BaseSchedulerProvider,
                                  private val dataManager: DataManager,
                                  private val eventLogger: EventLogger) : TimesheetApprovalsContract.Presenter {

    /**
     * Holds every request except the past-approvals load; onStop clears it, which disposes the
     * held requests but lets later adds still run.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Kept apart from the composite so a new past load can cancel only the previous past load.
     */
    private var pastApprovalsDisposable: Disposable? = null

    /**
     * Offset for the next page, counting raw server items before parsePastApprovals filters them,
     * so the offset stays aligned with the server's paging.
     */
    private var pastCount = 0
    /**
     * Size of the last page received; onLoadMoreData asks for more only while this equals the page
     * size of 100.
     */
    private var lastPastCount = 0
    private var pastQuery = ""
    /**
     * Guards onLoadMoreData against starting a second page load while one is running.
     */
    private var isLoadingApprovals = false

    init {
        // Registers with the view at construction, so the view can call back as soon as the
        // presenter exists.
        view.setPresenter(this)
    }

    /**
     * Resets paging to offset 0 and empties the shown list, so the next load starts a fresh first
     * page.
     */
    private fun clearPastFilters() {
        pastQuery = ""
        pastCount = 0
        lastPastCount = 0
        view.clearPastApprovalList()
    }

    /**
     * The stored preference is an index into SortOption's declaration order, so it must lie
     * between 0 and the option count minus one.
     */
    private fun getSortOrder() = SortHeaderItem.SortOption.values()[prefs.timesheetApprovalsSortOrder].serverValue

    /**
     * Fetches the next page of past approvals after offset pastCount, using the current query and
     * sort order, and hands the view the filtered page.
     */
    private fun loadPastApprovals() {
        val isManager = dataManager.employeeId.isNotEmpty()

        // dispose any existing requests
        pastApprovalsDisposable?.dispose()

        // past approvals are loaded in pages of 100
        pastApprovalsDisposable = model
            .loadTimesheetApprovals(orgId, isManager, false, getSortOrder(), pastQuery, pastCount, 100, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // This map runs after observeOn, so the paging counters change on the main thread.
                // Example: pages of 100 and then 37 give pastCount 137 and lastPastCount 37, which
                // stops further paging.
                when (it) {
                    is NetworkStateHandler.Success -> {
                        pastCount += it.data.size
                        lastPastCount = it.data.size
                        NetworkStateHandler.Success(parsePastApprovals(it.data))
                    }
                    is NetworkStateHandler.Error -> it
                }
            }
            .doOnSubscribe {
                if (view.isActive()) view.showLoadingData()
            }
            .doFinally {
                // Also runs on dispose, so a superseded or stopped load releases the guard.
                isLoadingApprovals = false
                if (view.isActive()) view.hideLoadingData()
            }
            .subscribeBy(
                onSuccess = {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            // Passes only the filtered page; the paging counters already advanced
                            // in map.
                            view.showPastApprovals(it.data)
                        }
                        is NetworkStateHandler.Error -> view.showError(it.error)
                    }
                },
                onError = defaultErrorHandler()
            )
    }

    /**
     * Fetches the pending totals and applies them to the header count and the navigation badges,
     * but only while the view is active; errors are shown in either case.
     */
    private fun loadPendingApprovalCount() {
        compositeDisposable.add(
            model
                .loadPendingApprovalCount(orgId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onSuccess = {
                        when (it) {
                            is NetworkStateHandler.Success ->
                                if (view.isActive()) {
                                    view.updatePendingApprovalsCount(it.data.pendingCount, false)
                                    view.updateBottomNavigationBadgeCount(it.data.pendingTimesheet, it.data.pendingLeave, it.data.pendingRoster, it.data.draftTimesheet)
                                }
                            is NetworkStateHandler.Error -> view.showError(it.error)
                        }
                    },
                    onError = defaultErrorHandler()
                )
        )
    }

    /**
     * Loads all pending approvals, with no paging, and groups them for display.
     */
    private fun loadPendingApprovals() {
        val isManager = dataManager.employeeId.isNotEmpty()

        compositeDisposable.add(
            model
                .loadTimesheetApprovals(orgId, isManager, true)
                .subscribeOn(Schedulers.io())
                .map {
                    // This map runs before observeOn, so grouping and sorting happen on the io
                    // thread.
                    when (it) {
                        is NetworkStateHandler.Success -> NetworkStateHandler.Success(parsePendingApprovals(it.data))
                        is NetworkStateHandler.Error -> it
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (view.isActive()) view.showLoadingData()
                }
                .doFinally {
                    if (view.isActive()) view.hideLoadingData()
                }
                .subscribeBy(
                    onSuccess = {
                        when (it) {
                            is NetworkStateHandler.Success -> view.showPendingApprovals(it.data)
                            is NetworkStateHandler.Error -> view.showError(it.error)
                        }
                    },
                    onError = defaultErrorHandler()
                )
        )
    }

    /**
     * Drops entries with no employee and any entry whose status is WAITING or PENDING, keeping
     * server order.
     */
    private fun parsePastApprovals(approvals: List<TimesheetApproval>): List<TimesheetApproval> =
        approvals
            .asSequence()
            .filter { approval -> approval.employeeId != null && approval.status != ApprovalStatus.WAITING.value }
            .filter { it.status != ApprovalStatus.PENDING.value }
            .toList()

    /**
     * Drops entries with no employee or with WAITING status. Sorting by name before groupBy orders
     * the groups by employee name, because groupBy keeps first-seen key order. Each group is then
     * sorted by date. The non-null assertion cannot fail because of the earlier filter.
     */
    private fun parsePendingApprovals(approvals: List<TimesheetApproval>): Map<String, List<TimesheetApproval>> =
        approvals
            .asSequence()
            .filter { approval -> approval.employeeId != null && approval.status != ApprovalStatus.WAITING.value }
            .sortedBy { it.employeeName }
            .groupBy { it.employeeId!! }
            .mapValues { it.value.sortedBy { timesheet -> timesheet.date } }

    /**
     * With a null timesheetId nothing happens. Otherwise the full timesheet is fetched before the
     * detail screen opens.
     */
    override fun onApprovalItemClicked(approval: TimesheetApproval, isPending: Boolean) {
        // open timesheet details fragment to handle approval
        approval.timesheetId?.let { timesheetId ->
            compositeDisposable.add(
                model.loadTimesheet(timesheetId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onSuccess = {
                        when (it) {
                            is NetworkStateHandler.Success -> {
                                if (view.isActive()) {
                                    // The loaded timesheet is stored in the shared data manager
                                    // before the detail fragment is added.
                                    dataManager.selectedTimesheet = it.data
                                    // No fragment is opened when the loaded timesheet has no
                                    // employee.
                                    it.data.employeeId?.let { employeeId ->
                                        view.addTimesheetDetailFragment(employeeId, isPending)
                                    }
                                }
                            }
                            is NetworkStateHandler.Error -> view.showError(it.error)
                        }
                    },
                    onError = defaultErrorHandler()
                ))
        }
    }

    /**
     * A single approval uses the single-item endpoint; any other count, including zero, uses the
     * bulk endpoint with every approval id.
     */
    override fun onApproveClicked(approvals: List<TimesheetApproval>) {
        compositeDisposable.add(
            when (approvals.size) {
                1 -> model
                    .submitTimesheetApproval(orgId, approvals.first().timesheetApprovalId, ApprovalDto(ApprovalStatus.APPROVED.value, null))

                else -> model
                    .submitTimesheetBulkApproval(orgId, TimesheetBulkApprovalDto(approvals.map { it.timesheetApprovalId }, ApprovalStatus.APPROVED.value, null))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is NetworkStateHandler.Success -> {
                                // Each approval is hidden and logged on its own, so three
                                // approvals produce three timesheetApproved events.
                                approvals.forEach { approval ->
                                    view.hidePendingApproval(approval)
                                    eventLogger.timesheetApproved()
                                }

                                // The singular or plural message follows the list size.
                                val toastMessage = when (approvals.size) {
                                    1 -> "Timesheet Approved"
                                    else -> "Timesheets Approved"
                                }

                                view.showMessage(toastMessage)

                                // refresh past approvals list
                                view.updatePendingApprovalsCount(-approvals.size, true)
                                // Approvals move into the past list, so it is reset and reloaded
                                // from offset 0 with the query cleared.
                                clearPastFilters()
                                loadPastApprovals()
                            }
                            is NetworkStateHandler.Error -> view.showError(it.error)
                        }
                    },
                    {
                        // Stream failures show a generic NetworkError only while the view is
                        // active, unlike the Error branch above.
                        if (view.isActive()) view.showError(NetworkError())
                    }
                )
        )
    }

    /**
     * The query is set after clearPastFilters, because that call clears it.
     */
    override fun onFilterPast(newText: String) {
        clearPastFilters()
        pastQuery = newText
        loadPastApprovals()
    }

    override fun onLoadMoreData() {
        // if last load results got the same count as page count assume more data is available
        if (!isLoadingApprovals && lastPastCount == 100) {
            // Set before loading; the load's doFinally clears it.
            isLoadingApprovals = true
            loadPastApprovals()
        }
    }

    /**
     * Sends one rejection with the user's reason, then updates the pending list, count and past
     * list in the same way as a single approval.
     */
    override fun onRejectClicked(approval: TimesheetApproval, reason: String) {
        compositeDisposable.add(
            model
                .submitTimesheetApproval(orgId, approval.timesheetApprovalId, ApprovalDto(ApprovalStatus.REJECTED.value, reason))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = {
                        when (it) {
                            is NetworkStateHandler.Success -> {
                                view.hidePendingApproval(approval)
                                view.showMessage("Timesheet rejected")
                                // Lowers the pending count by exactly one, the one rejected item.
                                view.updatePendingApprovalsCount(-1, true)

                                // refresh past approvals list
                                clearPastFilters()
                                loadPastApprovals()

                                eventLogger.timesheetRejected()
                            }
                            is NetworkStateHandler.Error -> view.showError(it.error)
                        }
                    },
                    onError = defaultErrorHandler()
                )
        )
    }

    override fun onReloadData() {
        // Restarts the past list from offset 0 and drops any search text.
        clearPastFilters()
        loadPastApprovals()
    }

    override fun onStart() {
        // Only pending data loads here; the past list waits for onReloadData, onFilterPast or
        // onLoadMoreData.
        loadPendingApprovals()
        loadPendingApprovalCount()
    }

    override fun onStop() {
        // Disposing triggers the past load's doFinally, which hides the loader and releases the
        // paging guard.
        pastApprovalsDisposable?.dispose()
        compositeDisposable.clear()
    }

    override fun onViewCreated() = Unit

    companion object {
        /** The doFinally of the past approvals load (BankAccountRunnable case 6). */
        @JvmStatic
        fun runAction(presenter: TimesheetApprovalsPresenter) {
            // Hides the loader only when the view is active; unlike the past load's own doFinally,
            // it leaves isLoadingApprovals unchanged.
            if (presenter.view.isActive()) presenter.view.hideLoadingData()
        }

        /** The doFinally of the pending approvals load (DispatchingRunnable case 8). */
        @JvmStatic
        fun hidePendingLoadingData(presenter: TimesheetApprovalsPresenter) {
            // Does the same as runAction, hiding the loader only while the view is active.
            if (presenter.view.isActive()) presenter.view.hideLoadingData()
        }

        val TAG = "TimesheetApprovalsPresenter"
    }

}
