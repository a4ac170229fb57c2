package com.ixtetia.services

import a0.w_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import b0.a_2
import java.util.concurrent.atomic.AtomicInteger

class NotificationService(private val context: Context) {
    /**
     * Null when the service is unavailable; every later use is skipped through the safe call.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    private val notificationId = AtomicInteger(0)

    /**
     * Notification channels exist only from Android 8.0 (O); older versions post without one.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannels() {
        notificationManager?.let { notificationManager ->
            val name = "Ixtetia Notifications"
            val description = "Receive notifications about your Payslips, Leave, Timesheets and Announcements"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // This channel id must match the one passed to the builder in createNotification.
            val mainChannel = NotificationChannel("com.ixtetia.channel.MAIN", name, importance).apply {
                this.description = description
                this.enableVibration(true)
                this.enableLights(true)
                this.lightColor = Color.BLUE
                this.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(mainChannel)
        }
    }

    fun createNotification(context: Context, title: String?, body: String?, customData: String?) {
        val intent = Intent("com.ixtetia.action.notification_clicked")
        val bundle = Bundle()
        bundle.putString("customData", customData)
        intent.putExtras(bundle)
        // The request code equals the id used by notify below, and FLAG_CANCEL_CURRENT replaces
        // any earlier intent with that code. From Android 12 (S) the mutability flag must be given
        // explicitly.
        val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId.get(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
        )
        val builder = w_2(context, "com.ixtetia.channel.MAIN")
        builder.e = w_2.b(title)
        builder.f = w_2.b(body)
        val baseNotification = builder.s
        baseNotification.icon = R.drawable.ic_notification_icon_small
        builder.k = true
        builder.c(Notification.FLAG_ONLY_ALERT_ONCE, true)
        baseNotification.defaults = -1 // -1 = DEFAULT_ALL, which includes lights, vibrate, sound
        baseNotification.flags = baseNotification.flags or Notification.FLAG_SHOW_LIGHTS
        builder.j = 1 // high priority
        builder.o = a_2.b(context, R.color.colorPrimary)
        builder.g = pendingIntent
        // The notification is removed once the user taps it.
        builder.c(Notification.FLAG_AUTO_CANCEL, true)
        val notification = builder.a()
        notificationManager?.notify(notificationId.getAndIncrement(), notification)
    }
}
