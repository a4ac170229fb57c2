package com.ixtetia.timeclock

import k4.b_2

class OnCameraPermissionResult(private val fragment: TimeClockFragment) : (b_2) -> Unit {
    override fun invoke(result: b_2) {
        // Forwards the result unchanged, unlike the cancelled path, which passes null.
        fragment.handleCameraPermission(result)
    }
}
