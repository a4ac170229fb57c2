/*
 * Handles a notification action broadcast for MainActivity. It parses an org id from the
 * "customData" extra, resets the drawer when that id differs from the current organisation, and
 * then adds the fragment built from the same data. Nothing happens if any of these values is null.
 */
package com.ixtetia.main.activities

import android.content.Context
import android.content.Intent
import com.ixtetia.libraryextensions.parseOrgId
import com.zalnevan.fragments.utils.SafeBroadcastReceiver

class NotificationActionReceiver(private val activity: MainActivity, context: Context) : SafeBroadcastReceiver(context) {

    override fun onReceive(context: Context, intent: Intent?) {
        intent?.extras?.getString("customData")?.let { customData ->
            parseOrgId(customData)?.let { orgId ->
                if (orgId != activity.currentOrg.organizationId) {
                    activity.updateDrawerForPermissions(null)
                }
                activity.getFragmentFromCustomDataIntent(customData)?.let { activity.addFragment(it) }
            }
        }
    }
}
