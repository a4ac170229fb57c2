/*
 * Acts on a yes-or-no answer: on yes it asks for the permission again through the library result,
 * on no it shows a negative "Permission denied" message.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.MessageType
import com.github.florent37.runtimepermission.PermissionResult

class CameraPermissionResultHandler(
    private val result: PermissionResult,
    private val fragment: TimeClockFragment,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) result.runtimePermission.ask()
        else fragment.showMessage("Permission denied", MessageType.NEGATIVE)
    }
}
