/*
 * Fetches an organization's work restrictions for a date and returns them as a single-result
 * stream of domain models. The web service call is parsed into a success or error handler.
 * Successes are converted entry by entry, and errors pass through unchanged.
 */
package com.zalnevan.fragments.workrestrictions

import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.Single
import javax.inject.Inject

class WorkRestrictionsRepository @Inject constructor(private val webService: WebService) {

    fun getWorkRestrictions(
        organizationId: String,
        employeeId: String?,
        asOfDate: String
    ): Single<NetworkStateHandler<List<WorkRestrictionAlertsModel>>> {
        // Running inside with(NetworkExtensions) brings parseResultFor into scope as an extension
        // on the web service's result.
        val result = with(NetworkExtensions) {
            webService.getWorkRestrictions(organizationId, employeeId, asOfDate)
                .parseResultFor(NetworkRequestAction.LOAD, "work restrictions")
        }
        // The explicit type argument lets both branches return the same handler type, so the Error
        // case is returned as is.
        return result.map<NetworkStateHandler<List<WorkRestrictionAlertsModel>>> { handler ->
            when (handler) {
                // Entries without any alerts are dropped
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(
                    handler.data.mapNotNull { dto ->
                        if (dto.alerts.isNullOrEmpty()) null else dto.toModel()
                    }
                )
                is NetworkStateHandler.Error -> handler
            }
        }
    }
}
