/*
 * Loads geocoding components for an address: the call goes to GoogleWebService, and parseResultFor
 * turns the raw response into a NetworkStateHandler tagged as a LOAD of "google components".
 */
package com.ixtetia.employeeaddress

import com.ixtetia.models.GoogleMapsComponents
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import io.reactivex.Single
import javax.inject.Inject

class EmployeeAddressRepository @Inject constructor(
    private val googleWebService: GoogleWebService
) {

    fun loadGoogleComponents(address: String): Single<NetworkStateHandler<GoogleMapsComponents>> {
        return googleWebService.getComponents(address)
            .parseResultFor(NetworkRequestAction.LOAD, "google components")
    }

}
