/*
 * Fetches and saves an employee's emergency contacts through the web service, turning each raw
 * reply into a NetworkStateHandler with NetworkExtensions.parseResultFor. The contacts from the
 * latest successful load or save are kept in cachedEmergencyContacts. That cache is written as a
 * side effect of the returned stream, so it changes only after a subscriber runs the request and
 * the result is a Success. Other results leave the previous list as it was.
 */
package com.zalnevan.fragments.emergencycontacts

import com.ixtetia.models.EmergencyContact
import com.ixtetia.models.EmergencyContactsResponse
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import io.reactivex.rxjava3.core.Observable

class EmergencyContactsModel(
    val webService: WebService
) : EmergencyContactsContract.Model {

    /**
     * Starts empty and is replaced, never merged, by whichever load or save succeeds last, so
     * reading it before any request completes gives the empty list.
     */
    override var cachedEmergencyContacts: List<EmergencyContact> = emptyList()

    private fun cacheResponse(response: EmergencyContactsResponse?) {
        cachedEmergencyContacts = response?.emergencyContacts as MutableList<EmergencyContact>
    }

    override fun loadEmergencyContacts(employeeId: String): Observable<NetworkStateHandler<EmergencyContactsResponse>> =
        with(NetworkExtensions) {
            // Caches the contacts of every successful response; the RxJava 2 call is handed on as
            // the contract's RxJava 3 Observable.
            Observable.fromPublisher(
                webService.getEmergencyContacts(employeeId)
                    .parseResultFor(NetworkRequestAction.LOAD, "emergency contact")
                    .doOnSuccess { handler: NetworkStateHandler<EmergencyContactsResponse> ->
                if (handler is NetworkStateHandler.Success) {
                    cacheResponse(handler.data)
                }
            }.toFlowable())
        }

    /**
     * What gets cached is the contact list in the server's reply to the PUT, not
     * newEmergencyContacts itself.
     */
    override fun saveEmergencyContacts(
        employeeId: String,
        newEmergencyContacts: EmergencyContactsResponse
    ): Observable<NetworkStateHandler<EmergencyContactsResponse>> =
        with(NetworkExtensions) {
            // Caches the contacts of every successful response
            Observable.fromPublisher(
                webService.putEmergencyContacts(employeeId, newEmergencyContacts)
                    .parseResultFor(NetworkRequestAction.UPDATE, "emergency contacts")
                    .doOnSuccess { handler: NetworkStateHandler<EmergencyContactsResponse> ->
                if (handler is NetworkStateHandler.Success) {
                    cacheResponse(handler.data)
                }
            }.toFlowable())
        }

}
