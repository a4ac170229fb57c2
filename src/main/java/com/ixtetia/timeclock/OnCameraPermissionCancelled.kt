package com.ixtetia.timeclock

import k4.b_2

class OnCameraPermissionCancelled(private val fragment: TimeClockFragment) : (b_2) -> Unit {
    override fun invoke(result: b_2) {
        // Passes null, not the received result, to the shared permission handler.
        fragment.handleCameraPermission(null)
    }
}
