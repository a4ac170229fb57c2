// Stand-in for Fetch2 Rx 3.0.12 (com.tonyodev.fetch2rx:fetch2rx, RxJava 2), which the registry does
// not serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2rx

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchCore
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.exception.FetchException
import io.reactivex.Flowable

/** RxFetch over the shared Fetch engine of the configuration's namespace. */
internal class RxFetchImpl(configuration: FetchConfiguration) : RxFetch {

    private val core = FetchCore.forConfiguration(configuration)
    private val ownListeners = mutableSetOf<FetchListener>()

    @Volatile
    private var closed = false

    override val isClosed: Boolean
        get() = closed

    override val namespace: String
        get() = core.namespace

    private fun checkOpen() {
        if (closed) throw FetchException("This rxFetch instance has been closed. Create a new instance using the builder.")
    }

    /**
     * Flowable.just replays a value that was already computed on the caller's thread, so
     * subscribers get it on whatever thread they subscribe from. Fetch2 Rx instead runs the work
     * on its own scheduler and delivers the result on the main thread.
     */
    private fun <T> result(value: T): Convertible<T> = Convertible(Flowable.just(value))

    private fun <T> failure(message: String): Convertible<T> = Convertible(Flowable.error(FetchException(message)))

    private fun single(downloads: List<Download>, id: Int): Convertible<Download> =
        downloads.firstOrNull { it.id == id }?.let { result(it) } ?: failure("request_does_not_exist: download $id")

    override fun enqueue(request: Request): Convertible<Request> {
        checkOpen()
        val (_, error) = core.enqueue(listOf(request)).first()
        return if (error == Error.NONE) result(request) else failure(error.name)
    }

    override fun enqueue(requests: List<Request>): Convertible<List<Pair<Request, Error>>> {
        checkOpen()
        return result(core.enqueue(requests))
    }

    override fun getDownloads(): Convertible<List<Download>> {
        checkOpen()
        return result(core.getDownloads())
    }

    override fun getDownload(id: Int): Convertible<Download> {
        checkOpen()
        return core.getDownload(id)?.let { result(it) } ?: failure("request_does_not_exist: download $id")
    }

    override fun pause(id: Int): Convertible<Download> {
        checkOpen()
        return single(core.pause(listOf(id)), id)
    }

    override fun pause(ids: List<Int>): Convertible<List<Download>> {
        checkOpen()
        return result(core.pause(ids))
    }

    override fun resume(id: Int): Convertible<Download> {
        checkOpen()
        return single(core.resume(listOf(id)), id)
    }

    override fun resume(ids: List<Int>): Convertible<List<Download>> {
        checkOpen()
        return result(core.resume(ids))
    }

    override fun retry(id: Int): Convertible<Download> {
        checkOpen()
        return single(core.retry(listOf(id)), id)
    }

    override fun retry(ids: List<Int>): Convertible<List<Download>> {
        checkOpen()
        return result(core.retry(ids))
    }

    override fun cancel(id: Int): Convertible<Download> {
        checkOpen()
        return single(core.cancel(listOf(id)), id)
    }

    override fun cancel(ids: List<Int>): Convertible<List<Download>> {
        checkOpen()
        return result(core.cancel(ids))
    }

    override fun remove(id: Int): Convertible<Download> {
        checkOpen()
        return single(core.remove(listOf(id)), id)
    }

    override fun remove(ids: List<Int>): Convertible<List<Download>> {
        checkOpen()
        return result(core.remove(ids))
    }

    override fun delete(id: Int): Convertible<Download> {
        checkOpen()
        return single(core.delete(listOf(id)), id)
    }

    override fun delete(ids: List<Int>): Convertible<List<Download>> {
        checkOpen()
        return result(core.delete(ids))
    }

    override fun updateRequest(requestId: Int, updatedRequest: Request, notifyListeners: Boolean): Convertible<Download> {
        checkOpen()
        return core.updateRequest(requestId, updatedRequest, notifyListeners)?.let { result(it) }
            ?: failure("request_does_not_exist: download $requestId")
    }

    override fun addListener(listener: FetchListener): RxFetch {
        checkOpen()
        synchronized(ownListeners) { ownListeners.add(listener) }
        core.addListener(listener)
        return this
    }

    override fun removeListener(listener: FetchListener): RxFetch {
        checkOpen()
        synchronized(ownListeners) { ownListeners.remove(listener) }
        core.removeListener(listener)
        return this
    }

    override fun setGlobalNetworkType(networkType: NetworkType): RxFetch {
        checkOpen()
        core.globalNetworkType = networkType
        return this
    }

    override fun close() {
        if (closed) return
        closed = true
        synchronized(ownListeners) {
            ownListeners.forEach { core.removeListener(it) }
            ownListeners.clear()
        }
    }
}
