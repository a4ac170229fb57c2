/*
 * Merges the three profile network results into one Success map keyed "contactDetails",
 * "primaryDetails" and "employmentHistory", or into a single Error. Contact and primary details
 * are required. Employment history is optional and becomes an empty list when its result is not a
 * Success.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.EmployeePrimaryDetails
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.NetworkStateHandler.Error
import com.ixtetia.models.NetworkStateHandler.Success
import com.ixtetia.models.dtos.EmploymentHistoryDto

internal object EmploymentResultCombiner {
    operator fun invoke(
        contactDetailsResult: NetworkStateHandler<EmployeeContactDetails>,
        primaryDetailsResult: NetworkStateHandler<EmployeePrimaryDetails>,
        employmentHistoryResult: NetworkStateHandler<List<EmploymentHistoryDto>>
    ): NetworkStateHandler<Map<String, Any>> {
        // Only the two required results can cause an error here; a failed employment history is
        // never reported.
        return if (contactDetailsResult is Error || primaryDetailsResult is Error) {
            var error: NetworkError? = null
            if (contactDetailsResult is Error) error = contactDetailsResult.error
            // When both required results fail, the primary details error wins because it is
            // assigned last.
            if (primaryDetailsResult is Error) error = primaryDetailsResult.error
            // A new default NetworkError is used when the failed result carries no error.
            Error(error ?: NetworkError())
        } else {
            val contactDetails =
                (contactDetailsResult as? Success<EmployeeContactDetails>)?.data
            val primaryDetails =
                (primaryDetailsResult as? Success<EmployeePrimaryDetails>)?.data
            var employmentHistory = emptyList<EmploymentHistoryDto>()

            if (employmentHistoryResult is Success)
                employmentHistory = employmentHistoryResult.data

            // If either required value is null, the whole result becomes a default error instead
            // of a partial map.
            if (contactDetails == null || primaryDetails == null)
                Error(NetworkError())
            else Success(
                mapOf(
                    "contactDetails" to contactDetails,
                    "primaryDetails" to primaryDetails,
                    "employmentHistory" to employmentHistory
                )
            )
        }
    }
}
