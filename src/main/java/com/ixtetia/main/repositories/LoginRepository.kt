/*
 * Wraps login-related WebService calls, turning each raw response into a NetworkStateHandler
 * Success or Error through parseResultFor with an action and a descriptive label. The permissions
 * load sends one request per organization, gathers every reply, then either reports the first
 * refused reply or returns copies of the organizations with their permission sets attached.
 * Password reset passes any error through but replaces a success value with an empty string.
 */
package com.ixtetia.main.repositories

import com.ixtetia.models.AuthOptions
import com.ixtetia.models.AuthOptionsFederated
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Organization
import com.ixtetia.models.Permissions
import com.ixtetia.models.TokenAuthRequest
import com.ixtetia.models.User
import com.ixtetia.models.parseFor
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class LoginRepository @Inject constructor(private val webService: WebService) {

    var user: User? = null

    fun getAuthOptions(): Single<NetworkStateHandler<AuthOptions>> =
        webService.getAuthOptions().parseResultFor(NetworkRequestAction.LOAD, "auth options")

    fun getAuthOptionsFederated(emailAddress: String): Single<NetworkStateHandler<AuthOptionsFederated>> =
        webService.getAuthOptionsFederated(emailAddress).parseResultFor(NetworkRequestAction.LOAD, "user information")

    fun loadAuthToken(tokenAuthRequest: TokenAuthRequest): Single<NetworkStateHandler<String>> =
        webService.getAuthToken(tokenAuthRequest).parseResultFor(NetworkRequestAction.LOAD, "authentication information")

    fun loadOrganizations(userId: String): Single<NetworkStateHandler<List<Organization>>> =
        webService.getOrganizations(userId).parseResultFor(NetworkRequestAction.LOAD, "organisations")

    // Loads the permissions of every organization and attaches them to the matching organization
    fun loadPermissionsForOrganizations(organizations: List<Organization>): Single<NetworkStateHandler<List<Organization>>> =
        Observable.fromIterable(organizations)
            .flatMapSingle { organization ->
                webService.getPermissions(organization.employeeId)
                    .map { response -> organization.organizationId to response }
            }
            .toList()
            .map<NetworkStateHandler<List<Organization>>> { organizationResponsePairs ->
                // The first refused permissions request fails the whole load with its error.
                val failedResponse = organizationResponsePairs.map { it.second }.firstOrNull { !it.isSuccessful }
                // flatMapSingle does not keep input order, which is why each reply travels with
                // its organizationId. With three organizations whose second reply is refused, the
                // result is Error built from that reply even if the others succeeded. An empty
                // list yields Success with an empty list.
                if (failedResponse != null) {
                    NetworkStateHandler.Error(failedResponse.parseFor(NetworkRequestAction.LOAD, "permissions"))
                } else {
                    // Each id is matched back with first, so repeated organizationIds all resolve
                    // to the first such organization. A null body gives an empty permission set
                    // rather than an error.
                    NetworkStateHandler.Success(organizationResponsePairs.map { (organizationId, response) ->
                        organizations.first { it.organizationId == organizationId }
                            .copy(permissions = Permissions(response.body()?.toSet() ?: emptySet()))
                    })
                }
            }

    fun resetPassword(emailAddress: String): Single<NetworkStateHandler<String>> =
        webService.postForgotPassword(mapOf("email" to emailAddress)).parseResultFor(NetworkRequestAction.RESET, "password").map {
            // On success callers learn only that the reset went through; the parsed value is
            // dropped.
            when (it) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success("")
                is NetworkStateHandler.Error -> it
            }
        }

    /**
     * Each helper calls the given function with the value and returns its result unchanged.
     */
    companion object {
        /**
         * Each applies one of the mapping steps above to a stream item.
         */
        @JvmStatic
        fun applyAsOrganizationList(function: (Any?) -> Any?, value: Any?): Any? = function(value)

        @JvmStatic
        fun applyAsResetPasswordState(function: (Any?) -> Any?, value: Any?): Any? = function(value)

        @JvmStatic
        fun applyAsOrganizationPermissions(function: (Any?) -> Any?, value: Any?): Any? = function(value)
    }
}
