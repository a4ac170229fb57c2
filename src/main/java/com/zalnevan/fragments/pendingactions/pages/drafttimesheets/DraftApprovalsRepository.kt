package com.zalnevan.fragments.pendingactions.pages.drafttimesheets

import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.Timesheet
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import fc.r_2
import rb.m_2
import xc.l_2

class DraftApprovalsRepository(
    private val webService: WebService,
    private val dataManager: DataManager
) {

    fun loadDraftTimesheet(orgId: String, employeeId: String): m_2<NetworkStateHandler<List<Timesheet>?>> {
        // The "Draft" status limits the result to draft timesheets.
        return webService.getTimesheets(
                organizationId = orgId,
                employeeId = employeeId,
                approvalStatus = "Draft"
        ).parseResultFor(action = NetworkRequestAction.LOAD, resourceName = "draft timesheets")
    }

    fun loadPendingApprovalCount(organizationId: String): m_2<NetworkStateHandler<PendingAcknowledgementSummary>> {
        return dataManager.refreshPendingAcknowledgementSummary(organizationId)
    }

    fun submitDrafts(selectedDrafts: List<Timesheet>): m_2<List<NetworkStateHandler<Timesheet>>> {
        // Drafts without a timesheetId are skipped, so fewer calls than selected drafts can be
        // made.
        val observables = selectedDrafts.mapNotNull{ timesheet ->
            timesheet.timesheetId?.let{ timesheetId ->
                val apiCall = webService.putTimesheet(
                        timesheetId = timesheetId,
                        timesheet = timesheet
                )

                return@mapNotNull apiCall.parseResultFor(NetworkRequestAction.SUBMIT, "draft")
            }
        }

        // Type arguments are erased at run time, so the filter checks only for NetworkStateHandler
        // and drops any other result.
        val multiNetResponse = { t: Array<Any> ->
            l_2.o1(t)
                    .filterIsInstance<NetworkStateHandler<Timesheet>>()
        }

        return r_2(observables, multiNetResponse)
    }
}
