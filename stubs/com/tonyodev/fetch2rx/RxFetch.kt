// Stand-in for Fetch2 Rx 3.0.12 (com.tonyodev.fetch2rx:fetch2rx, RxJava 2), which the registry does
// not serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2rx

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.exception.FetchException

/**
 * Fetch with RxJava 2 results. Each call acts at once; its Convertible replays the outcome (a
 * missing download id gives an error).
 */
interface RxFetch {

    val namespace: String

    val isClosed: Boolean

    fun enqueue(request: Request): Convertible<Request>

    fun enqueue(requests: List<Request>): Convertible<List<Pair<Request, Error>>>

    fun getDownloads(): Convertible<List<Download>>

    fun getDownload(id: Int): Convertible<Download>

    fun pause(id: Int): Convertible<Download>

    fun pause(ids: List<Int>): Convertible<List<Download>>

    fun resume(id: Int): Convertible<Download>

    fun resume(ids: List<Int>): Convertible<List<Download>>

    fun retry(id: Int): Convertible<Download>

    fun retry(ids: List<Int>): Convertible<List<Download>>

    fun cancel(id: Int): Convertible<Download>

    fun cancel(ids: List<Int>): Convertible<List<Download>>

    fun remove(id: Int): Convertible<Download>

    fun remove(ids: List<Int>): Convertible<List<Download>>

    fun delete(id: Int): Convertible<Download>

    fun delete(ids: List<Int>): Convertible<List<Download>>

    fun updateRequest(requestId: Int, updatedRequest: Request, notifyListeners: Boolean): Convertible<Download>

    fun addListener(listener: FetchListener): RxFetch

    fun removeListener(listener: FetchListener): RxFetch

    fun setGlobalNetworkType(networkType: NetworkType): RxFetch

    fun close()

    companion object Impl {
        private val lock = Any()
        private var defaultRxFetchConfiguration: FetchConfiguration? = null
        private var defaultRxFetchInstance: RxFetch? = null

        @JvmStatic
        fun setDefaultRxInstanceConfiguration(fetchConfiguration: FetchConfiguration) {
            synchronized(lock) {
                defaultRxFetchConfiguration = fetchConfiguration
            }
        }

        @JvmStatic
        fun getDefaultRxFetchConfiguration(): FetchConfiguration? = synchronized(lock) { defaultRxFetchConfiguration }

        /** Uses the Rx default configuration, or else the one set with Fetch.setDefaultInstanceConfiguration. */
        @JvmStatic
        fun getDefaultRxInstance(): RxFetch = synchronized(lock) {
            // If no Rx default configuration has been set, this stub falls back to the
            // configuration given to Fetch.setDefaultInstanceConfiguration. Fetch2 Rx does not
            // fall back; it throws the "Global Fetch Configuration not set" FetchException
            // straight away.
            val configuration = defaultRxFetchConfiguration ?: Fetch.getDefaultFetchConfiguration()
                ?: throw FetchException("Global Fetch Configuration not set")
            val instance = defaultRxFetchInstance
            if (instance != null && !instance.isClosed) {
                instance
            } else {
                RxFetchImpl(configuration).also { defaultRxFetchInstance = it }
            }
        }

        @JvmStatic
        fun getRxInstance(fetchConfiguration: FetchConfiguration): RxFetch = RxFetchImpl(fetchConfiguration)
    }
}
