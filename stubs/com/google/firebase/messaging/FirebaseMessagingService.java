// Stand-in for Firebase Cloud Messaging 23.x (com.google.firebase:firebase-messaging): the registry
// serves neither 23.2.1 nor 23.1.2. No messages arrive; written from the app's calls, not from the
// library's source.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Base of the service that receives messages and new registration tokens. */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, Exception exception) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
