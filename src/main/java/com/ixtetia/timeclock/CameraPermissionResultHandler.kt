package com.ixtetia.timeclock

import com.ixtetia.enums.MessageType
import k4.b_2

class CameraPermissionResultHandler(
    private val result: b_2,
    private val fragment: TimeClockFragment,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // Only a granted request proceeds; refusal just shows a negative message.
        if (granted) result.a.a()
        else fragment.showMessage("Permission denied", MessageType.NEGATIVE)
    }
}
