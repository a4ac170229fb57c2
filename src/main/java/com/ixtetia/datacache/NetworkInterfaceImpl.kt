/*
 * Adapts stored preferences for the networking layer. Each credential and identity property reads
 * through IPreference on every access, so a stored change shows up at once. Network exceptions go
 * to the event logger with a timestamp in the server date format.
 */
package com.ixtetia.datacache

import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.logging.EventLogger
import com.ixtetia.networking.NetworkInterface
import java.util.Date
import javax.inject.Inject

class NetworkInterfaceImpl @Inject constructor(
    private val preferences: IPreference,
    private val eventLogger: EventLogger
) : NetworkInterface {

    override val authToken: String?
        get() = preferences.authToken

    override val authTokenCustom: String?
        get() = preferences.authTokenCustom

    override val domain: String?
        get() = preferences.domain

    override val userId: String?
        get() = preferences.userId

    /**
     * Falls back to a placeholder string when no app version has been stored.
     */
    override val versionName: String
        get() = preferences.appVersion ?: "-Unknown-"

    override fun onNetworkException(exception: Exception, path: String?) {
        eventLogger.networkException(exception, path, Date().toStringWithFormat(DateFormat.ServerDateTimeFormat))
    }
}
