/*
 * Drives a leave-approvals screen that shows two lists: pending requests grouped by employee, and
 * past decisions loaded in pages. onStart loads the pending list and the badge counts. The past
 * list is loaded by onReloadData or onFilterPast and extended in pages of 100 by onLoadMoreData,
 * with pastQuery, pastCount and lastPastCount holding the shared paging state. Approve and reject
 * submit decisions, hide the handled items, lower the pending count and reload the past list from
 * its first page. Network results arrive wrapped in NetworkStateHandler, and most subscriptions
 * live in compositeDisposable until onStop clears them.
 */
package com.zalnevan.fragments.pendingactions.pages.leave

import android.os.Handler
import android.os.Looper
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.getOnly
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.ApprovalDto
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.recyclerview.SortHeaderItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class LeaveApprovalsPresenter(
    private val view: LeaveApprovalsContract.View,
    private val model: ApprovalsContract.Model,
    private val orgId: String,
    private val prefs: IPreference,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val eventLogger: EventLogger,
    private val dataManager: DataManager
) : LeaveApprovalsContract.Presenter {


    /**
     * Holds the past-page, count, approve and reject subscriptions. onStop calls clear rather than
     * dispose, so the container still accepts new subscriptions after the screen starts again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the subscription started in loadPendingApprovals. It is disposed before every pending
     * load and in onStop, and is never added to compositeDisposable.
     */
    private var pastApprovalsDisposable: Disposable? = null

    /**
     * Holds the current past-page request so that a new request cancels the one in flight.
     * Disposing it still runs doFinally, which releases isLoadingApprovals.
     */
    private var pastPageDisposable: Disposable? = null

    /**
     * Search text sent with each past-page request as the endDate argument; clearPastFilters
     * empties it.
     */
    private var pastQuery = ""
    /**
     * pastCount is the skip offset for the next past page. It grows by the rows the server
     * returned, including the ones filtered out.
     */
    private var pastCount = 0
    /**
     * This is the number of rows the server returned for the last past page. onLoadMoreData only
     * fetches again when it equals 100.
     */
    private var lastPastCount = 0
    /**
     * Set by onLoadMoreData and cleared when a past load ends, by a result, an error or its
     * disposal, so only one extra page is requested at a time.
     */
    private var isLoadingApprovals = false
    
    init {
        
        // The view receives this presenter as soon as it is built, before any lifecycle call
        // reaches it.
        view.setPresenter(this)
        
    }
    
    /**
     * Returns the past list to its first-page state: no query and offset 0. lastPastCount also
     * becomes 0, which blocks onLoadMoreData until the first page arrives.
     */
    private fun clearPastFilters() {

        pastQuery = ""
        pastCount = 0
        lastPastCount = 0
        view.clearPastApprovalList()

    }
    
    /**
     * Uses the stored preference as an index into SortOption.values(), so the stored value must
     * lie within that range. The option's server value is sent as the startDate argument.
     */
    private fun getSortOrder() = SortHeaderItem.SortOption.values()[prefs.leaveApprovalsSortOrder].serverValue
    
    private fun loadPastApprovals() {

        val employeeId = dataManager.employeeId

        // Cancelling the previous page keeps a stale response from being shown after a filter or
        // reload.
        pastPageDisposable?.dispose()
        // Example: if the first page returns 100 rows and 3 are WAITING, pastCount becomes 100 and
        // the next request uses skip = 100.
        model.loadLeaveApprovals(orgId, employeeId.isNotEmpty(), showArchived = false, startDate = getSortOrder(), endDate = pastQuery, page = pastCount, pageSize = 100,  isActive = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                when (result) {
                    // Filter out waiting for approvers
                    is NetworkStateHandler.Success -> {
                        // This map runs after observeOn, so the paging counters are updated on the
                        // main thread. lastPastCount records the raw page size before any
                        // filtering.
                        result.data
                            .filter { l -> l.status != ApprovalStatus.WAITING.value }
                            .let { list ->
                                pastCount += result.data.size
                                lastPastCount = result.data.size
                                NetworkStateHandler.Success(parsePastApprovals(list))
                            }
                    }

                    is NetworkStateHandler.Error -> result
                }
            }
            .doFinally { isLoadingApprovals = false }
            .doOnSubscribe {
                // Posting to the main looper keeps the view call on the main thread, whichever
                // thread runs the subscribe callback.
                Handler(Looper.getMainLooper()).post { view.showLoadingPastData() }
            }
            .subscribe({ result ->
                Handler(Looper.getMainLooper()).post {
                    // The result callback already runs on the main thread, so these posted calls
                    // run after the list or error below has been shown.
                    view.hideLoadingPastData()
                    isLoadingApprovals = false
                }
                when (result) {
                    is NetworkStateHandler.Success -> {
                        view.showPastApprovals(result.data)
                    }

                    is NetworkStateHandler.Error -> {
                        view.showError(result.error)
                    }
                }
            }, defaultErrorHandler())
            .also { pastPageDisposable = it; compositeDisposable.add(it) }
    }
    
    /**
     * Uses the injected scheduler provider, unlike the other loads. Counts reach the view only
     * while it is active, but an error is shown in either case.
     */
    private fun loadPendingApprovalCount() {

        model.loadPendingApprovalCount(orgId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribe({ result ->
                when (result) {
                    is NetworkStateHandler.Success -> {

                        val data = result.data
                        
                        if (view.isActive()) {
                            view.updatePendingApprovalsCount(count = data.pendingCount, increment = false)
                            view.updateBottomNavigationBadgeCount(data.pendingTimesheet, data.pendingLeave, data.pendingRoster, data.draftTimesheet)
                        }
                        
                    }
                    
                    is NetworkStateHandler.Error -> {
                        view.showError(result.error)
                    }
                }
            }, defaultErrorHandler())
            .also { compositeDisposable.add(it) }
    }

    /**
     * Loads the pending list with showArchived = true and no paging arguments. The map turns the
     * flat list into the per-employee map before it reaches the view.
     */
    private fun loadPendingApprovals() {

        val employeeId = dataManager.employeeId

        pastApprovalsDisposable?.dispose()
        pastApprovalsDisposable = model.loadLeaveApprovals(orgId, employeeId.isNotEmpty(), showArchived = true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { result ->
                when (result) {
                    is NetworkStateHandler.Success ->
                        NetworkStateHandler.Success(parsePendingApprovals(result.data))

                    is NetworkStateHandler.Error -> result
                }
            }
            .subscribe({ result ->
                when (result) {
                    is NetworkStateHandler.Success -> {
                        view.showPendingApprovals(result.data)
                    }

                    is NetworkStateHandler.Error -> {
                        view.showError(result.error)
                    }
                }
            }, defaultErrorHandler())
    }

    /**
     * Past results drop PENDING rows here, in addition to the WAITING rows removed before this
     * call.
     */
    private fun parsePastApprovals(approvals: List<LeaveApproval>) =
        approvals.filter { l -> l.status != ApprovalStatus.PENDING.value }

    /**
     * Drops rows without an employee id and WAITING rows, then groups them. groupBy keeps the
     * order in which keys are first seen, so sorting by name first also orders the map's keys. For
     * example, rows for Bea (id 2) and Al (id 1) give keys 1, then 2.
     */
    private fun parsePendingApprovals(approvals: List<LeaveApproval>): Map<String, List<LeaveApproval>> {

        return approvals
            .asSequence()
            .filter { it.employeeId != null && it.status != ApprovalStatus.WAITING.value }
            .toList()
            .sortedBy { it.employeeName }
            .groupBy { it.employeeId!! }
            // Order each employee's requests by the latest start date
            .mapValues { entry -> entry.value.sortedByDescending { approval -> approval.start } }
    }
    
    override fun onApprovalItemClicked(approval: LeaveApproval, isPending: Boolean) {
        
        // Items missing either id are ignored without any feedback.
        val leaveApplicationId = approval.leaveApplicationId ?: return
        val employeeId = approval.employeeId ?: return
        
        view.addLeaveApplicationFragment(leaveApplicationId, employeeId, isPending)
        
    }

    override fun onApproveClicked(approvals: List<LeaveApproval>) {

        val approvalDto = ApprovalDto(ApprovalStatus.APPROVED.value, null)

        // Approvals without a leaveApprovalId are skipped, so they are neither submitted nor
        // counted in the message.
        val approvalCalls = approvals.mapNotNull { approval ->
            approval.leaveApprovalId?.let { model.submitLeaveApproval(orgId, it, approvalDto) }
        }

        // Single.zip waits for every call. A call that emits NetworkStateHandler.Error counts as a
        // failure below, while an Rx error from any call fails the whole batch and goes to the
        // error callback. With no calls at all, RxJava's zip signals an error, so that callback
        // runs too.
        Single.zip(approvalCalls) { t -> t.filterIsInstance<NetworkStateHandler<LeaveApproval>>() }
            .subscribeOn(Schedulers.io())
            .map {  result ->
                result.partition { it is NetworkStateHandler.Success }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (successResult, errorResult) ->

                val totalResults = successResult.count() + errorResult.count()
                val allSucceeded = successResult.count() == totalResults
                val allFailed = errorResult.count() == totalResults

                // Example: three approvals with two successes and one failure match neither
                // all-succeeded nor all-failed, which gives "Could not approve all requests". A
                // lone failure shows its own error message when it has one.
                val message = if (allSucceeded) {
                    if (successResult.count() == 1) "Leave Approved"
                    else "Approved ${successResult.count()} requests"
                }
                else if (allFailed) {

                    if (errorResult.count() == 1) {
                        (errorResult.getOnly() as NetworkStateHandler.Error).error.message ?: "Could not approve leave"
                    }
                    else {
                        "Could not approve requests"
                    }

                } else "Could not approve all requests"

                // Each success hides the approval whose leaveApplicationId matches the returned
                // item. It also logs one approval event, even when no match is found.
                successResult.forEach { result ->
                    approvals.find { l -> l.leaveApplicationId == result.getOrError().leaveApplicationId }?.let {
                        view.hidePendingApproval(it)
                    }

                    eventLogger.leaveApproved()
                }

                view.showSuccessMessage(message)
                view.stopLoadingSpinners()

                // The pending badge drops only by the number of successes.
                view.updatePendingApprovalsCount(-successResult.size, increment = true)

                // The past list restarts from offset 0 so that the newly decided requests can
                // appear in it.
                clearPastFilters()
                loadPastApprovals()

            }, { if (view.isActive()) view.showError(NetworkError()) })
            .also { compositeDisposable.add(it) }
        
    }

    override fun onFilterPast(newText: String) {

        // Clearing must come first, because clearPastFilters also empties pastQuery.
        clearPastFilters()
        
        pastQuery = newText
        
        loadPastApprovals()
        
    }
    
    override fun onLoadMoreData() {
        
        // Example: a full page of 100 rows allows another fetch, while a page of 60 rows means the
        // server had no more.
        if (isLoadingApprovals || lastPastCount != 100) return
        
        isLoadingApprovals = true
        
        loadPastApprovals()
        
    }
    
    override fun onRejectClicked(approval: LeaveApproval, reason: String) {

        val leaveApprovalId = approval.leaveApprovalId ?: return

        // On success the single item is hidden and the badge drops by one. The past list then
        // reloads from its first page.
        model.submitLeaveApproval(orgId, leaveApprovalId, ApprovalDto(ApprovalStatus.REJECTED.value, reason))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                
                when (result) {
                    
                    is NetworkStateHandler.Success -> {
                        
                        view.hidePendingApproval(approval)
                        view.showSuccessMessage("Leave rejected")
                        view.updatePendingApprovalsCount(-1, increment = true)
                        
                        clearPastFilters()
                        loadPastApprovals()
                        
                        eventLogger.leaveRejected()

                    }
                    
                    is NetworkStateHandler.Error -> {

                        view.showError(result.error)
                        
                    }

                }

            }, { if (view.isActive()) view.showError(NetworkError()) })
            .also { compositeDisposable.add(it) }
        
    }
    
    override fun onReloadData() {

        clearPastFilters()

        loadPastApprovals()
        
    }
    
    /**
     * The past list is not loaded here; it waits for onReloadData or onFilterPast.
     */
    override fun onStart() {

        loadPendingApprovals()
        
        loadPendingApprovalCount()
        
    }
    
    override fun onStop() {
        pastApprovalsDisposable?.dispose()
        compositeDisposable.clear()
    }
    
    override fun onViewCreated() {

    }
    
    companion object {
        val TAG = LeaveApprovalsPresenter::class.java.simpleName
    }
    
}
