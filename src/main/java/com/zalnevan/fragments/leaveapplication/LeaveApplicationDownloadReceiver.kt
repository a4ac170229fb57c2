/*
 * Waits for a download-complete broadcast and, while the fragment is still attached, opens the
 * finished download by its id. On every broadcast it first calls unregister on the fragment's
 * receiver, whatever the action.
 */
package com.zalnevan.fragments.leaveapplication

import android.app.DownloadManager
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.zalnevan.fragments.utils.SafeBroadcastReceiver

class LeaveApplicationDownloadReceiver(
    private val fragment: LeaveApplicationFragment,
    owner: FragmentActivity?,
): SafeBroadcastReceiver(owner!!) {
    override fun onReceive(context: Context?, intent: Intent?) {
        fragment.receiver.unregister()

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action && fragment.isAdded) {
            // A missing id extra reads as 0L and is still passed on.
            intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)?.let { downloadId ->
                context?.let {
                    fragment.openDownloadedAttachment(it, downloadId)
                }
            }
        }
    }
}
