/*
 * On a declined camera request, passes null to the fragment's camera permission handler.
 */
package com.ixtetia.timeclock

import com.github.florent37.runtimepermission.PermissionResult

class OnCameraPermissionCancelled(private val fragment: TimeClockFragment) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        fragment.handleCameraPermission(null)
    }
}
