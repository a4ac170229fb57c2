// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader

/** Settings of a Fetch instance; instances with the same namespace share their downloads. */
class FetchConfiguration private constructor(
    val appContext: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val httpDownloader: Downloader,
    val loggingEnabled: Boolean,
    val retryOnNetworkGain: Boolean,
    val progressReportingIntervalMillis: Long,
    val globalNetworkType: NetworkType,
    val autoRetryMaxAttempts: Int
) {

    class Builder(context: Context) {
        private val appContext = context.applicationContext ?: context
        private var namespace = DEFAULT_NAMESPACE
        private var concurrentLimit = 1
        private var httpDownloader: Downloader? = null
        private var loggingEnabled = false
        private var retryOnNetworkGain = false
        private var progressReportingIntervalMillis = 2_000L
        private var globalNetworkType = NetworkType.GLOBAL_OFF
        private var autoRetryMaxAttempts = 0

        fun setNamespace(namespace: String?): Builder {
            this.namespace = if (namespace.isNullOrEmpty()) DEFAULT_NAMESPACE else namespace
            return this
        }

        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int): Builder {
            // In this stub, require throws IllegalArgumentException here and in the two later
            // checks, whereas the library throws its FetchException with the same messages.
            require(downloadConcurrentLimit >= 0) { "Concurrent limit cannot be less than 0" }
            this.concurrentLimit = downloadConcurrentLimit
            return this
        }

        fun setHttpDownloader(downloader: Downloader): Builder {
            this.httpDownloader = downloader
            return this
        }

        fun enableLogging(enabled: Boolean): Builder {
            this.loggingEnabled = enabled
            return this
        }

        fun enableRetryOnNetworkGain(enabled: Boolean): Builder {
            this.retryOnNetworkGain = enabled
            return this
        }

        fun setProgressReportingInterval(progressReportingIntervalMillis: Long): Builder {
            require(progressReportingIntervalMillis >= 0) { "progressReportingIntervalMillis cannot be less than 0" }
            this.progressReportingIntervalMillis = progressReportingIntervalMillis
            return this
        }

        fun setGlobalNetworkType(networkType: NetworkType): Builder {
            this.globalNetworkType = networkType
            return this
        }

        fun setAutoRetryMaxAttempts(autoRetryMaxAttempts: Int): Builder {
            require(autoRetryMaxAttempts >= 0) { "The AutoRetryMaxAttempts has to be greater than -1" }
            this.autoRetryMaxAttempts = autoRetryMaxAttempts
            return this
        }

        /**
         * Without a downloader set, this stub falls back to OkHttpDownloader, whereas the
         * library's default is its HttpUrlConnectionDownloader.
         */
        fun build(): FetchConfiguration = FetchConfiguration(
            appContext, namespace, concurrentLimit, httpDownloader ?: OkHttpDownloader(),
            loggingEnabled, retryOnNetworkGain, progressReportingIntervalMillis, globalNetworkType,
            autoRetryMaxAttempts
        )
    }

    companion object {
        const val DEFAULT_NAMESPACE = "LibGlobalFetchLib"
    }
}
