// Stand-in for Firebase Cloud Messaging 23.x (com.google.firebase:firebase-messaging): the registry
// serves neither 23.2.1 nor 23.1.2. No messages arrive; written from the app's calls, not from the
// library's source.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/** This app instance's messaging registration. */
public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token; this stand-in makes one per process, until deleteToken. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            token = "stand-in-token-" + UUID.randomUUID();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Tasks.forResult(null);
    }
}
