/*
 * Loads and saves an employee's availability through WebService, keeping the last known copy in
 * memory for building save requests. loadAvailability fills that cache from a successful response,
 * and updateEmployeeAvailability lets callers replace it. saveAvailability sends the cached
 * availability with its date list replaced. On success it stores the reply in serverAvailability
 * and a clone of it in the cache. A save therefore needs a cached value first, from either a load
 * or an update.
 */
package com.zalnevan.fragments.availability

import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.EmployeeAvailability.DateAvailability
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import retrofit2.Response

class UnavailableDatesModel(
    private val webService: WebService
) : UnavailableDatesContract.Model {

    override var serverAvailability: EmployeeAvailability? = null

    /**
     * Not exposed; only saveAvailability reads it.
     */
    private var cachedEmployeeAvailability: EmployeeAvailability? = null

    override fun loadAvailability(employeeId: String): Single<NetworkStateHandler<EmployeeAvailability>> {
        // The doOnSuccess step runs before parseResultFor turns the Response into a
        // NetworkStateHandler. Retrofit gives an error response no body, so in that case the cache
        // stays as it was.
        return with(NetworkExtensions) {
            // Caches the loaded availability once the request succeeds.
            SingleDoOnSuccess(webService.getEmployeeAvailability(employeeId)) { response: Response<EmployeeAvailability> ->
                response.body()?.let { availability ->
                    cachedEmployeeAvailability = availability
                }
            }
                .parseResultFor(NetworkRequestAction.LOAD, "employee availability")
        }
    }

    override fun saveAvailability(
        employeeId: String,
        dateAvailabilities: List<DateAvailability>
    ): Single<NetworkStateHandler<EmployeeAvailability>> {
        // The !! is evaluated when this method is called, before any subscription, so calling it
        // with no cached availability throws at once. copy keeps every other field of the cached
        // availability and replaces only dateAvailabilities.
        return with(NetworkExtensions) {
            // Stores the saved availability and caches a copy of it once the request succeeds.
            SingleDoOnSuccess(
                webService.putEmployeeAvailability(
                    employeeId,
                    cachedEmployeeAvailability!!.copy(dateAvailabilities = dateAvailabilities)
                )
            ) { response: Response<EmployeeAvailability> ->
                response.body()?.let { availability ->
                    serverAvailability = availability
                    // serverAvailability and the cache get separate objects built from the same
                    // response body.
                    cachedEmployeeAvailability = availability.clone()
                }
            }
                .parseResultFor(NetworkRequestAction.SAVE, "employee availability")
        }
    }

    /**
     * Stores the instance as given; the next saveAvailability copies from it.
     */
    override fun updateEmployeeAvailability(employeeAvailability: EmployeeAvailability) {
        cachedEmployeeAvailability = employeeAvailability
    }
}
