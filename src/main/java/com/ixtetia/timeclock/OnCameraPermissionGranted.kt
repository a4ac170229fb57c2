package com.ixtetia.timeclock

import k4.b_2

/**
 * The result argument is ignored; only the view model is notified.
 */
class OnCameraPermissionGranted(private val fragment: TimeClockFragment) : (b_2) -> Unit {
    override fun invoke(result: b_2) {
        fragment.viewModel.onPhotoPermissionGranted()
    }
}
