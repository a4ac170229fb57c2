/*
 * Shows a long toast asking the user to install an app when no activity is found that can open
 * settings.
 */
package com.ixtetia.timeclock

import android.widget.Toast
import com.ixtetia.resultlauncher.ResultLauncher

class ErrorStateSettingsActivityResult(private val fragment: TimeClockFragment) : ResultLauncher.ActivityLauncher.OnActivityResult {
    override fun onNoActivitiesFound() {
        Toast.makeText(fragment.context, "Install an app to open settings", Toast.LENGTH_LONG).show()
    }
}
