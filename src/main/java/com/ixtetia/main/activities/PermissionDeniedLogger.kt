package com.ixtetia.main.activities

import permissions.PermissionResult
import timber.log.Timber

/**
 * Logs a fixed message; the result passed in is never read.
 */
object PermissionDeniedLogger : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        Timber.c("POST_NOTIFICATION was denied")
    }
}
