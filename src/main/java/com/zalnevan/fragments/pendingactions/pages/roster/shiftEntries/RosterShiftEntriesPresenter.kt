/*
 * Loads the organisation's pending roster approvals and submits approve or reject decisions for
 * them. onStart fetches the approvals on the io scheduler, groups them by employee and hands the
 * map to the view on the main thread. The approve and reject handlers each send a status DTO and
 * hide the affected entries once the server reports success. Every subscription goes into one
 * CompositeDisposable, which onStop clears so that later results no longer reach the view.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.RosterApproval
import com.ixtetia.models.dtos.RosterApprovalStatusDto
import com.ixtetia.models.dtos.RosterBulkApprovalDto
import com.zalnevan.fragments.pendingactions.ApprovalsModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Presenter for the roster shift entries screen.
 * Loads pending roster approvals and handles approve and reject actions.
 */
class RosterShiftEntriesPresenter (
    private val view: RosterShiftEntriesContract.View,
    private val model: ApprovalsModel,
    private val orgId: String,
    private val eventLogger: EventLogger,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : RosterShiftEntriesContract.Presenter {

    private val compositeDisposable = CompositeDisposable()

    init {
        // The view gets its presenter as soon as the presenter is built, before any onStart call.
        view.setPresenter(this)
    }
    override fun onStart() {
        compositeDisposable.add(model.loadRosterApprovals(orgId)
                .subscribeOn(baseSchedulerProvider.io())
                .doOnSubscribe{view.showLoadingShimmer()}
                .map { result ->
                    // Group the approvals by employee (sorted by name), each group sorted by date
                    when (result) {
                        is NetworkStateHandler.Success -> {
                            // mutableMapOf keeps insertion order, so sorting by name first makes
                            // the keys follow employee names. For example, Ben (id b) and Ann (id
                            // a) give keys a, b.
                            val rosterApprovalsListSorted = result.data.sortedBy { it.employeeFullName }
                            val approvalsMap: MutableMap<String, List<RosterApproval>> = mutableMapOf()
                            // The + makes a new list for each entry, holding that employee's
                            // earlier entries plus this one.
                            rosterApprovalsListSorted.forEach { item ->
                                approvalsMap[item.employeeId] =
                                    (approvalsMap[item.employeeId] ?: mutableListOf()) + item
                            }

                            // mapValues keeps the key order, and sortedBy is stable, so entries
                            // with the same date keep their name-sorted order.
                            val sortedMap = approvalsMap.mapValues { it.value.sortedBy {it.date } }
                            // Success is rebuilt with the grouped map, while Error passes through
                            // as it is. The unchecked cast below makes both branches fit the map
                            // type.
                            NetworkStateHandler.Success(sortedMap)
                        }
                        is NetworkStateHandler.Error -> result
                    } as NetworkStateHandler<Map<String, List<RosterApproval>>>
                }
                .observeOn(baseSchedulerProvider.main())
                .doOnError { view.hideLoadingShimmer() }
                .subscribe({rosterApprovals ->
                if (rosterApprovals is NetworkStateHandler.Success) {
                    val approvalsMap = rosterApprovals.data
                    view.showApprovals(
                       approvalsMap
                    )
                }
                else if (rosterApprovals is NetworkStateHandler.Error) {
                    view.showError((rosterApprovals).error)
                }
                    // Runs after either a Success or an Error result. If the stream itself fails,
                    // doOnError hides the shimmer instead.
                    view.hideLoadingShimmer()
            }, defaultErrorHandler()
        ))
    }

    override fun onViewCreated() {
    }

    override fun onApprovalItemClicked(approval: RosterApproval) {
    }

    override fun onApproveClicked(approvals: List<RosterApproval>) {
        // Exactly one entry goes to the single-status call with no shimmer. Any other count,
        // including an empty list, goes to the bulk call.
        if (approvals.count() == 1) {
            val approval = approvals[0]
            // The reason is null because approvals carry none, unlike the reject call.
            val roster = RosterApprovalStatusDto(approval.rosterEntryId,status = "Approved", null)
            compositeDisposable.add(model.submitRosterApproval(orgId = orgId, approvalDto = roster)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribe({ rosterApprovals ->
                    when (rosterApprovals) {
                        is NetworkStateHandler.Success -> {
                            view.showMessage("Roster approved")
                            view.hideApproval(approval)
                            eventLogger.rosterApproved()
                        }
                        is NetworkStateHandler.Error -> {
                            // An Error result is shown even when the view is inactive. A thrown
                            // error below is shown only while the view is active.
                            view.showError(rosterApprovals.error)
                        }
                        else -> {}
                    }
                }, { error ->
                    if (view.isActive()) {
                        // A thrown error is replaced by a default NetworkError, so its details are
                        // not passed to the view.
                        view.showError(NetworkError())
                    }
                }))
        } else {
            // Sends all roster entry ids in one request with a single status.
            val roster = RosterBulkApprovalDto(null, approvals.map { it.rosterEntryId }, "Approved", null)

            compositeDisposable.add(model.submitBulkRosterApproval(orgId, roster)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe { view.showLoadingShimmer() }
                .doFinally { view.hideLoadingShimmer() }
                .subscribeBy(defaultErrorHandler()) { rosterApprovals ->
                    when (rosterApprovals) {
                        is NetworkStateHandler.Success -> {
                            view.showMessage("Roster approved")

                            // One analytics event is logged per approval, so a bulk of three logs
                            // three events.
                            approvals.forEach { approval ->
                                view.hideApproval(approval)
                                eventLogger.rosterApproved()
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            val error = rosterApprovals.error
                            // Unlike the single-approval path, a bulk Error result is shown only
                            // while the view is active.
                            if (view.isActive()) {
                                view.showError(error)
                            }
                        }
                    }
                }
            )
        }
    }

    override fun onRejectClicked(approval: RosterApproval, reason: String) {
        // The rejection reason travels in the DTO's third field.
        val roster = RosterApprovalStatusDto(approval.rosterEntryId,status = "Rejected", reason)
        compositeDisposable.add(model.submitRosterApproval(orgId = orgId, approvalDto = roster)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribe({ rosterApprovals ->
                when (rosterApprovals) {
                    is NetworkStateHandler.Success -> {
                        view.showMessage("Roster rejected")
                        view.hideApproval(approval)
                        eventLogger.rosterRejected()
                    }
                    is NetworkStateHandler.Error -> {
                        view.showError(rosterApprovals.error)
                    }
                    else -> {}
                }
            }, { error ->
                if (view.isActive()) {
                    view.showError(NetworkError())
                }
            }))
    }

    override fun onStop() {
        // clear, rather than dispose, keeps the container usable for the next onStart.
        compositeDisposable.clear()
    }

    companion object {
        /** The doFinally of the bulk approval (DispatchingRunnable case 7). */
        @JvmStatic
        fun hideShimmerAfterApproval(presenter: RosterShiftEntriesPresenter) {
            // Hides the shimmer through the presenter's private view. @JvmStatic lets Java call it
            // without the companion instance.
            presenter.view.hideLoadingShimmer()
        }
    }
}
