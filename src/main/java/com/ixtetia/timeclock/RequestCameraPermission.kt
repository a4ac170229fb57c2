/*
 * Asks for the camera permission. The result goes to the fragment's handler, and a decline reaches
 * that handler as null.
 */
package com.ixtetia.timeclock

import android.Manifest
import com.github.florent37.runtimepermission.kotlin.askPermission

fun TimeClockFragment.requestCameraPermission() {
    askPermission(
        Manifest.permission.CAMERA,
    ) { result -> OnCameraPermissionResult(this).invoke(result) }
        .onDeclined(OnCameraPermissionCancelled(this))
}
