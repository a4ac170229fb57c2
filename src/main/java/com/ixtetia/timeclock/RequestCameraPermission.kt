package com.ixtetia.timeclock

import android.Manifest
import b8.s

fun TimeClockFragment.requestCameraPermission() {
    // The lambda forwards to OnCameraPermissionResult; OnCameraPermissionCancelled is passed
    // separately.
    s(
        Manifest.permission.CAMERA,
    ) { result -> OnCameraPermissionResult(this).invoke(result) }
        .a(OnCameraPermissionCancelled(this))
}
