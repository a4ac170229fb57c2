package com.ixtetia.main.activities

import permissions.PermissionResult
import timber.log.Timber

/**
 * Notification permission callback that logs whatever result was returned.
 */
object PermissionRequestLogger : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        Timber.c("POST_NOTIFICATION: ${result.describe()}")
    }
}
