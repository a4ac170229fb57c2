// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2.exception.FetchException
import com.tonyodev.fetch2core.Func

/** A Fetch over the shared engine of its namespace. */
internal class FetchImpl(private val core: FetchCore) : Fetch {

    private val uiHandler = Handler(Looper.getMainLooper())
    private val ownListeners = mutableSetOf<FetchListener>()

    @Volatile
    override var isClosed: Boolean = false
        private set

    override val namespace: String
        get() = core.namespace

    override val fetchConfiguration: FetchConfiguration
        get() = core.configuration

    private fun <R> answer(func: Func<R>?, result: R) {
        if (func != null) uiHandler.post { func.call(result) }
    }

    private fun checkOpen() {
        if (isClosed) throw FetchException("This fetch instance has been closed. Create a new instance using the builder.")
    }

    override fun enqueue(request: Request, func: Func<Request>?, func2: Func<Error>?): Fetch {
        checkOpen()
        // The engine does the work right here on the caller's thread while holding its lock, and
        // only the callback is posted to the main thread; Fetch runs these calls on its own
        // background thread.
        val (_, error) = core.enqueue(listOf(request)).first()
        if (error == Error.NONE) answer(func, request) else answer(func2, error)
        return this
    }

    override fun enqueue(requests: List<Request>, func: Func<List<Pair<Request, Error>>>?): Fetch {
        checkOpen()
        answer(func, core.enqueue(requests))
        return this
    }

    override fun pause(ids: List<Int>, func: Func<List<Download>>?): Fetch = apply { checkOpen(); answer(func, core.pause(ids)) }

    override fun resume(ids: List<Int>, func: Func<List<Download>>?): Fetch = apply { checkOpen(); answer(func, core.resume(ids)) }

    override fun retry(ids: List<Int>, func: Func<List<Download>>?): Fetch = apply { checkOpen(); answer(func, core.retry(ids)) }

    override fun cancel(ids: List<Int>, func: Func<List<Download>>?): Fetch = apply { checkOpen(); answer(func, core.cancel(ids)) }

    override fun remove(ids: List<Int>, func: Func<List<Download>>?): Fetch = apply { checkOpen(); answer(func, core.remove(ids)) }

    override fun delete(ids: List<Int>, func: Func<List<Download>>?): Fetch = apply { checkOpen(); answer(func, core.delete(ids)) }

    override fun getDownloads(func: Func<List<Download>>): Fetch = apply { checkOpen(); answer(func, core.getDownloads()) }

    override fun addListener(listener: FetchListener): Fetch = apply {
        checkOpen()
        synchronized(ownListeners) { ownListeners.add(listener) }
        core.addListener(listener)
    }

    override fun removeListener(listener: FetchListener): Fetch = apply {
        checkOpen()
        synchronized(ownListeners) { ownListeners.remove(listener) }
        core.removeListener(listener)
    }

    override fun setGlobalNetworkType(networkType: NetworkType): Fetch = apply {
        checkOpen()
        core.globalNetworkType = networkType
    }

    /**
     * Closing only detaches this instance's listeners, so the shared engine and its running
     * downloads keep going; Fetch frees a namespace's shared resources once its last instance is
     * closed.
     */
    override fun close() {
        if (isClosed) return
        isClosed = true
        synchronized(ownListeners) {
            ownListeners.forEach { core.removeListener(it) }
            ownListeners.clear()
        }
    }
}
