package com.ixtetia

import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The app as Android starts it: Android creates the manifest's content providers before
 * Application.onCreate, and Robolectric does not, so this creates Firebase's init provider first.
 * All tests share one JVM: an error that a previous test's background work raises late is printed
 * here (Crashlytics hands uncaught errors on to this handler) instead of failing the test that runs then.
 * Material's SnackbarManager, a JVM-wide singleton, starts afresh as in a new process: a Snackbar an earlier
 * test left current would hold this test's first one in its queue (held weakly, so it may never show).
 */
class TestApp : App() {
    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught on ${thread.name}: $error")
            error.printStackTrace()
        }
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.ixtetia.firebaseinitprovider")
        super.onCreate()
    }
}
