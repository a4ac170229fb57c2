/*
 * Ignores the permission result and tells the view model that photo permission was granted.
 */
package com.ixtetia.timeclock

import com.github.florent37.runtimepermission.PermissionResult

class OnCameraPermissionGranted(private val fragment: TimeClockFragment) : (PermissionResult) -> Unit {
    override fun invoke(result: PermissionResult) {
        fragment.viewModel.onPhotoPermissionGranted()
    }
}
