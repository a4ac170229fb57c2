/*
 * Shows a long toast asking the user to install an app when no activity is found to open a file.
 */
package com.zalnevan.fragments.leaveapplication

import android.content.Context
import android.widget.Toast

import com.ixtetia.resultlauncher.ResultLauncher

class OpenAttachmentFallback(
    private val context: Context,
): ResultLauncher.ActivityLauncher.OnActivityResult {
    override fun onNoActivitiesFound() {
        Toast.makeText(context, "Install an app to open file.", Toast.LENGTH_LONG).show()
    }
}
