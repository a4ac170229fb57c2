/*
 * Permission-denied callback that writes a fixed info line and ignores the result.
 */
package com.ixtetia.main.activities

import com.github.florent37.runtimepermission.PermissionResult
import timber.log.Timber

object PermissionDeniedLogger : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        Timber.i("POST_NOTIFICATION was denied")
    }
}
