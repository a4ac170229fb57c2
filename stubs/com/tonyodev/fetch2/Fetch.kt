// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

import com.tonyodev.fetch2.exception.FetchException
import com.tonyodev.fetch2core.Func

/** Downloads files; results come back through callbacks on the main thread. */
interface Fetch {

    val namespace: String

    val fetchConfiguration: FetchConfiguration

    val isClosed: Boolean

    fun enqueue(request: Request, func: Func<Request>? = null, func2: Func<Error>? = null): Fetch

    fun enqueue(requests: List<Request>, func: Func<List<Pair<Request, Error>>>? = null): Fetch

    fun pause(ids: List<Int>, func: Func<List<Download>>? = null): Fetch

    fun resume(ids: List<Int>, func: Func<List<Download>>? = null): Fetch

    fun retry(ids: List<Int>, func: Func<List<Download>>? = null): Fetch

    fun cancel(ids: List<Int>, func: Func<List<Download>>? = null): Fetch

    fun remove(ids: List<Int>, func: Func<List<Download>>? = null): Fetch

    fun delete(ids: List<Int>, func: Func<List<Download>>? = null): Fetch

    fun getDownloads(func: Func<List<Download>>): Fetch

    fun addListener(listener: FetchListener): Fetch

    fun removeListener(listener: FetchListener): Fetch

    fun setGlobalNetworkType(networkType: NetworkType): Fetch

    fun close()

    companion object Impl {
        private val lock = Any()
        private var defaultFetchConfiguration: FetchConfiguration? = null
        private var defaultFetchInstance: Fetch? = null

        @JvmStatic
        fun setDefaultInstanceConfiguration(fetchConfiguration: FetchConfiguration) {
            synchronized(lock) {
                defaultFetchConfiguration = fetchConfiguration
            }
        }

        @JvmStatic
        fun getDefaultFetchConfiguration(): FetchConfiguration? = synchronized(lock) { defaultFetchConfiguration }

        @JvmStatic
        fun getDefaultInstance(): Fetch = synchronized(lock) {
            val configuration = defaultFetchConfiguration
                ?: throw FetchException("Global Fetch Configuration not set")
            val instance = defaultFetchInstance
            if (instance != null && !instance.isClosed) {
                instance
            } else {
                FetchImpl(FetchCore.forConfiguration(configuration)).also { defaultFetchInstance = it }
            }
        }

        @JvmStatic
        fun getInstance(fetchConfiguration: FetchConfiguration): Fetch =
            FetchImpl(FetchCore.forConfiguration(fetchConfiguration))
    }
}
