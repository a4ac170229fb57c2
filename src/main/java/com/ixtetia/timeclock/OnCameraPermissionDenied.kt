/*
 * Ignores the permission result and shows the fragment a negative "Permission denied" message.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.MessageType
import com.github.florent37.runtimepermission.PermissionResult

class OnCameraPermissionDenied(private val fragment: TimeClockFragment) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        fragment.showMessage("Permission denied", MessageType.NEGATIVE)
    }
}
