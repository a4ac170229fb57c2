package com.ixtetia.timeclock

import com.ixtetia.enums.MessageType
import k4.b_2

class OnCameraPermissionDenied(private val fragment: TimeClockFragment) : (b_2) -> Unit {
    /**
     * Shows a fixed negative message; the result argument is never read.
     */
    override fun invoke(result: b_2) {
        fragment.showMessage("Permission denied", MessageType.NEGATIVE)
    }
}
