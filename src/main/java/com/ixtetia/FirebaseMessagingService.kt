/*
 * Receives Firebase Cloud Messaging callbacks. A data message that carries a customData entry is
 * turned into a notification through the injected NotificationService. Every message is also
 * logged at debug level. A refreshed token is stored in the injected preferences.
 */
package com.ixtetia

import com.ixtetia.datacache.IPreference
import com.ixtetia.libraryextensions.getMappedNotificationData
import com.ixtetia.services.NotificationService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class FirebaseMessagingService : Hilt_FirebaseMessagingService() {

    @Inject
    lateinit var prefs: IPreference

    @Inject
    lateinit var notificationService: NotificationService

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val customData: String? = remoteMessage.data["customData"]
        if (customData != null) {
            try {
                // The result is discarded, but if parsing throws, the catch logs the error and no
                // notification is created.
                getMappedNotificationData(customData)
                notificationService.createNotification(
                    applicationContext,
                    remoteMessage.notification?.title,
                    remoteMessage.notification?.body,
                    customData
                )
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        // These logs run for every message, including those without customData.
        Timber.d("Message Body: %s", remoteMessage.notification?.body ?: "")
        Timber.d("CustomData: %s", remoteMessage.data["customData"] ?: "")
        Timber.d("NotificationData: %s", remoteMessage.data.toString())
    }

    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: %s", token)
        // This keeps the stored token current after the one App fetched at launch.
        prefs.firebaseToken = token
    }
}
