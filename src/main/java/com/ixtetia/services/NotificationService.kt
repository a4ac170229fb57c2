/*
 * Posts high-priority notifications on a single channel and routes a tap on each one to
 * NotificationActionReceiver with the caller's customData. Construction creates the channel on
 * Android 8+. Each createNotification call then builds a broadcast PendingIntent and a
 * notification that share one counter value as request code and id.
 */
package com.ixtetia.services

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ixtetia.main.notifications.NotificationActionReceiver
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

class NotificationService @Inject constructor(@ApplicationContext private val context: Context) {
    /**
     * Null if the service is unavailable; every use is null-safe, so channel creation and posting
     * are then skipped.
     */
    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    /**
     * Read for the request code and advanced at notify, so the first call uses 0 for both and
     * leaves 1.
     */
    private val notificationId = AtomicInteger(0)

    init {
        // Channels exist only from API 26; on older versions the builder ignores the channel id.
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
            // Must match the id passed to the builder below; creating an existing channel again
            // does not reset the importance the user chose.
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

    /**
     * The context parameter shadows the injected one; only the manager comes from the injected
     * context.
     */
    fun createNotification(context: Context, title: String?, body: String?, customData: String?) {
        val intent = Intent("com.ixtetia.action.notification_clicked")
        // Addressed to the manifest receiver, which hands it on to a running app: it gets no implicit
        // broadcast (Android 8+), and a mutable PendingIntent may not wrap an implicit intent (Android 14+).
        intent.setClass(context, NotificationActionReceiver::class.java)
        val bundle = Bundle()
        bundle.putString("customData", customData)
        intent.putExtras(bundle)
        // A distinct request code per notification keeps each PendingIntent and its extras
        // separate, because intents that differ only in extras count as equal. FLAG_CANCEL_CURRENT
        // replaces any earlier intent with the same code, and API 31+ requires a mutability flag.
        val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId.get(),
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
        )
        val builder = NotificationCompat.Builder(context, "com.ixtetia.channel.MAIN")
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setSmallIcon(R.drawable.ic_notification_icon_small)
        builder.setShowWhen(true)
        // Applies only to repeat posts under the same id.
        builder.setOnlyAlertOnce(true)
        // DEFAULT_ALL includes lights, vibrate and sound; the lights default also sets
        // FLAG_SHOW_LIGHTS.
        builder.setDefaults(Notification.DEFAULT_ALL)
        // Used below API 26; from there the channel importance decides.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary))
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val notification = builder.build()
        notificationManager?.notify(notificationId.getAndIncrement(), notification)
    }
}
