/*
 * Wraps WebService and DataManager for the draft timesheet page: it loads an employee's timesheets
 * filtered by status "Draft", refreshes the organization's pending acknowledgement summary, and
 * submits selected drafts with one PUT each. Web responses pass through parseResultFor, which tags
 * them with a request action and a label and wraps them in NetworkStateHandler.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets

import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.Timesheet
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class DraftApprovalsRepository @Inject constructor(
    private val webService: WebService,
    private val dataManager: DataManager
) {

    fun loadDraftTimesheet(orgId: String, employeeId: String): Single<NetworkStateHandler<List<Timesheet>>> {
        return webService.getTimesheets(
                orgId = orgId,
                employeeId = employeeId,
                statusFilter = "Draft"
        ).parseResultFor(action = NetworkRequestAction.LOAD, item = "draft timesheets")
    }

    fun loadPendingApprovalCount(organizationId: String): Single<NetworkStateHandler<PendingAcknowledgementSummary>> {
        // Delegates to DataManager, which returns a Single of the refreshed summary.
        return dataManager.refreshPendingAcknowledgementSummary(organizationId)
    }

    fun submitDrafts(selectedDrafts: List<Timesheet>): Single<List<NetworkStateHandler<Timesheet>>> {
        // Drafts with a null timesheetId are skipped, so three selected drafts with one missing id
        // produce two PUT calls and two results.
        val observables = selectedDrafts.mapNotNull{ timesheet ->
            timesheet.timesheetId?.let{ timesheetId ->
                val apiCall = webService.putTimesheet(
                        timesheetId = timesheetId,
                        timesheet = timesheet
                )

                return@mapNotNull apiCall.parseResultFor(NetworkRequestAction.SUBMIT, "draft")
            }
        }

        // zip passes the results as an untyped array in source order; filterIsInstance can check
        // only the raw NetworkStateHandler type because generic arguments are erased.
        val multiNetResponse = { t: Array<Any> ->
            t.toList()
                    .filterIsInstance<NetworkStateHandler<Timesheet>>()
        }

        // The zipped Single emits one combined list only after every PUT Single succeeds, and an
        // error from any of them fails the whole result.
        return Single.zip(observables, Function(multiNetResponse))
    }
}
