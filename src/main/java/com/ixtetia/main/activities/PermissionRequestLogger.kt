/*
 * Permission callback that logs the whole result at info level.
 */
package com.ixtetia.main.activities

import com.github.florent37.runtimepermission.PermissionResult
import timber.log.Timber

object PermissionRequestLogger : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        Timber.i("POST_NOTIFICATION: $result")
    }
}
