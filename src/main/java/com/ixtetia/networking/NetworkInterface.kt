/*
 * Supplies the interceptor's domain, version, user and token values, and receives its network
 * failures.
 */
package com.ixtetia.networking

interface NetworkInterface {

    fun onNetworkException(exception: Exception, path: String?)

    val domain: String?

    val versionName: String

    val userId: String?

    val authToken: String?

    val authTokenCustom: String?
}
