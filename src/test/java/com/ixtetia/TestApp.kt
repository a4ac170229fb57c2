package com.ixtetia

import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The app as Android starts it: Android creates the manifest's content providers before
 * Application.onCreate, and Robolectric does not, so this creates Firebase's init provider first.
 */
class TestApp : App() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixtetia.firebaseinitprovider")
        super.onCreate()
    }
}
