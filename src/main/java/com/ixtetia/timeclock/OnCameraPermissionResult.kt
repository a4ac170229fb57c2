/*
 * Passes the camera permission result unchanged to the fragment's camera permission handler.
 */
package com.ixtetia.timeclock

import com.github.florent37.runtimepermission.PermissionResult

class OnCameraPermissionResult(private val fragment: TimeClockFragment) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        fragment.handleCameraPermission(result)
    }
}
