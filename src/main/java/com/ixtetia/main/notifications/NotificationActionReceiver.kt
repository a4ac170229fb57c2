/*
 * Handles notification-click broadcasts that carry a string payload under one extras key. When the
 * app reports itself in the foreground, the payload is rebroadcast under the same action to this
 * app's dynamically registered receivers. Otherwise LoginActivity is started in a fresh task with
 * the payload in its extras. Other actions, and intents without extras or payload, are ignored.
 */
package com.ixtetia.main.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.models.ForegroundStateProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class NotificationActionReceiver : Hilt_NotificationActionReceiver() {

    @Inject lateinit var foregroundStateProvider: ForegroundStateProvider

    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects fields in its onReceive, so this call must run before
        // foregroundStateProvider is read.
        super.onReceive(context, intent)
        when (intent?.action) {
            NOTIFICATION_CLICKED_ACTION -> {
                val extras = intent?.extras ?: return
                val payloadString = extras.getString(PAYLOAD_NAME) ?: return

                // A running app receives the payload as a broadcast; otherwise the app is launched with it.
                if (foregroundStateProvider.isInForeground.get()) {
                    context ?: return

                    // The rebroadcast is kept to this app's registered receivers: no other app, and
                    // not this manifest receiver, gets the payload.
                    Intent().apply {
                        // The same action string is reused, so in-app receivers listen for exactly
                        // the action the notification fired.
                        action = NOTIFICATION_CLICKED_ACTION
                        `package` = context.packageName
                        addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY)
                        putExtras(Bundle().apply { putString(PAYLOAD_NAME, payloadString) })
                    }.also { context.sendBroadcast(it) }
                } else {
                    context ?: return

                    Intent(context, LoginActivity::class.java).apply {
                        // NEW_TASK is required when starting an activity from a receiver's
                        // context, and CLEAR_TASK with it drops any existing task so login starts
                        // from a clean stack.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        putExtras(Bundle().apply { putString(PAYLOAD_NAME, payloadString) })
                    }.also { context.startActivity(it) }
                }
            }
            else -> Unit
        }
    }

    companion object {
        private const val NOTIFICATION_CLICKED_ACTION = "com.ixtetia.action.notification_clicked"
        /**
         * One key both reads the incoming payload and writes it onward, so either recipient finds
         * it under the same name.
         */
        private const val PAYLOAD_NAME = "customData"
    }
}
