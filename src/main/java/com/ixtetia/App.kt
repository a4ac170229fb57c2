/*
 * Sets up the application process at launch. super.onCreate lets Hilt inject preferences, then the
 * steps run in order: cached map files are cleared once, a unique id is stored if missing, the
 * Firebase messaging token is requested, the default Fetch download configuration is set, and a
 * Timber tree is planted that forwards logs to Crashlytics. The id and the token are both written
 * into preferences, but the token arrives later through an asynchronous callback.
 */
package com.ixtetia

import android.content.Context
import android.util.Log
import com.ixtetia.datacache.IPreference
import com.ixtetia.models.IxtetiaLogReportingException
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import com.tonyodev.fetch2rx.RxFetch
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.util.UUID
import javax.inject.Inject
import okhttp3.OkHttpClient
import timber.log.Timber

@HiltAndroidApp
open class App : Hilt_App() {

    @Inject
    lateinit var preferences: IPreference

    // Deletes cached Google Maps data files once; the "fixed" flag keeps it from running again.
    private fun fixGoogleMapBug() {
        // Any exception is swallowed. If it is thrown before the flag is written, the deletions
        // are tried again on the next launch.
        try {
            val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            if (!prefs.contains("fixed")) {
                val corruptedZoomTables = File(filesDir, "ZoomTables.data")
                val corruptedSavedClientParameters = File(filesDir, "SavedClientParameters.data.cs")
                val corruptedClientParametersData =
                    File(filesDir, "DATA_ServerControlledParametersManager.data.$packageName")
                val corruptedClientParametersDataV1 =
                    File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")

                corruptedZoomTables.delete()
                corruptedSavedClientParameters.delete()
                corruptedClientParametersData.delete()
                corruptedClientParametersDataV1.delete()
                // The flag is written even when a file was missing or could not be deleted,
                // because the results of delete are ignored.
                prefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (ignore: Exception) {
        }
    }

    /**
     * The client uses OkHttp's default timeouts and settings.
     */
    private fun getOkHttpDownloader(): OkHttpDownloader {
        val httpClient: OkHttpClient =
            OkHttpClient.Builder()
                .build()
        return OkHttpDownloader(httpClient)
    }

    private fun initFetch() {
        // At most 6 downloads run at once, and downloads resume when the network comes back.
        val fetchConfiguration = FetchConfiguration.Builder(applicationContext)
            .enableRetryOnNetworkGain(true)
            .setDownloadConcurrentLimit(6)
            .setHttpDownloader(getOkHttpDownloader())
            .setNamespace("LibGlobalFetchLib")
            .enableLogging(false)
            .build()
        // AppModule.provideFetch and provideRxFetch read these default instances, so this must run
        // before anything injects Fetch or RxFetch.
        Fetch.setDefaultInstanceConfiguration(fetchConfiguration)
        RxFetch.setDefaultRxInstanceConfiguration(fetchConfiguration)
    }

    private fun verifyUniqueId() {
        // An id is generated only when none is stored, so it stays the same across launches.
        if (preferences.uniqueId == null)
            preferences.uniqueId = UUID.randomUUID().toString()
    }

    private fun initFirebase() {
        // The listener runs asynchronously and may fire after onCreate has returned.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->
            onTaskComplete(this, task)
        }
    }

    override fun onCreate() {
        // Hilt injects preferences during this call, so every step below that reads preferences
        // must come after it.
        super.onCreate()

        fixGoogleMapBug()
        verifyUniqueId()
        initFirebase()
        initFetch()

        Timber.plant(CrashReportingTree())
    }

    companion object {
        @JvmStatic
        fun onTaskComplete(app: App, task: Task<String>) {
            // A failed task leaves the previously stored token in place.
            // FirebaseMessagingService.onNewToken writes the same field.
            if (task.isSuccessful) {
                app.preferences.firebaseToken = task.result
            }
        }
    }

    /** A tree which logs important information for crash reporting.  */
    class CrashReportingTree : Timber.Tree() {
        /**
         * Each known priority becomes a Crashlytics breadcrumb; for example, Timber.e("boom") with
         * no tag logs "E/TAG: boom".
         */
        public override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            val priorityString = when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> null
            }
            if (priorityString != null) {
                FirebaseCrashlytics.getInstance().log("$priorityString/${tag ?: "TAG"}: $message")
            }
            // ERROR additionally records a non-fatal exception: the given throwable, or one built
            // from the message when none was passed.
            if (priority == Log.ERROR) {
                FirebaseCrashlytics.getInstance().recordException(t ?: IxtetiaLogReportingException(message))
            }
        }
    }
}
