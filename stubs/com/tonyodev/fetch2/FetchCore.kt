// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

import android.os.Handler
import android.os.Looper
import com.tonyodev.fetch2.database.DownloadInfo
import com.tonyodev.fetch2core.DownloadBlock
import com.tonyodev.fetch2core.Downloader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The download engine shared by every Fetch and RxFetch of one namespace. Downloads are kept in
 * memory for the life of the process; each queued download runs on a pool of
 * configuration.concurrentLimit threads through the configured HTTP downloader and is written to its
 * file (resumed with a Range request when part of the file is already there). Listeners get
 * copies of the downloads, on the main thread.
 */
internal class FetchCore private constructor(val configuration: FetchConfiguration) {

    val namespace: String = configuration.namespace
    private val lock = Any()
    /**
     * Downloads live only in this map, so they are lost when the process ends; Fetch keeps them in
     * its database and finds them again after a restart.
     */
    private val downloads = LinkedHashMap<Int, DownloadInfo>()
    private val running = HashMap<Int, Worker>()
    private val listeners = CopyOnWriteArraySet<FetchListener>()
    private val executor: ExecutorService = Executors.newFixedThreadPool(configuration.concurrentLimit.coerceAtLeast(1)) { runnable ->
        Thread(runnable, "fetch-$namespace").apply { isDaemon = true }
    }
    private val uiHandler = Handler(Looper.getMainLooper())

    @Volatile
    var globalNetworkType: NetworkType = configuration.globalNetworkType

    fun addListener(listener: FetchListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FetchListener) {
        listeners.remove(listener)
    }

    private fun notifyListeners(event: (FetchListener) -> Unit) {
        val targets = listeners.toList()
        if (targets.isEmpty()) return
        uiHandler.post { targets.forEach(event) }
    }

    fun getDownloads(): List<Download> = synchronized(lock) { downloads.values.map { it.copy() } }

    fun getDownload(id: Int): Download? = synchronized(lock) { downloads[id]?.copy() }

    fun enqueue(requests: List<Request>): List<Pair<Request, Error>> = synchronized(lock) {
        requests.map { request ->
            var existing = downloads[request.id]
            if (existing != null && request.enqueueAction == EnqueueAction.REPLACE_EXISTING) {
                stopWorker(existing.id)
                fileOf(existing)?.delete()
                downloads.remove(existing.id)
                existing = null
            }
            if (existing != null && request.enqueueAction == EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING) {
                return@map request to Error.REQUEST_WITH_ID_ALREADY_EXIST
            }
            val info = existing?.also { it.updateFrom(request) }
                ?: DownloadInfo.from(request, namespace).also { downloads[it.id] = it }
            when {
                info.status == Status.COMPLETED && fileOf(info)?.exists() == true -> added(info)
                info.status == Status.QUEUED || info.status == Status.DOWNLOADING -> added(info)
                request.downloadOnEnqueue -> {
                    if (info.status == Status.COMPLETED) info.downloaded = 0L
                    info.error = Error.NONE
                    info.status = Status.QUEUED
                    added(info)
                    queued(info)
                    startWorker(info)
                }
                else -> {
                    if (existing == null || info.status == Status.COMPLETED) info.status = Status.ADDED
                    added(info)
                }
            }
            request to Error.NONE
        }
    }

    private fun added(info: DownloadInfo) {
        val copy = info.copy()
        notifyListeners { it.onAdded(copy) }
    }

    private fun queued(info: DownloadInfo) {
        val copy = info.copy()
        notifyListeners { it.onQueued(copy, false) }
    }

    /** Applies [change] to each known download of [ids]; returns copies of those found. */
    private fun forEachDownload(ids: List<Int>, change: (DownloadInfo) -> Unit): List<Download> =
        synchronized(lock) {
            ids.mapNotNull { downloads[it] }.map { info ->
                change(info)
                info.copy()
            }
        }

    fun pause(ids: List<Int>): List<Download> = forEachDownload(ids) { info ->
        if (info.status == Status.QUEUED || info.status == Status.DOWNLOADING) {
            stopWorker(info.id)
            info.status = Status.PAUSED
            info.etaInMilliSeconds = -1L
            info.downloadedBytesPerSecond = -1L
            val copy = info.copy()
            notifyListeners { it.onPaused(copy) }
        }
    }

    fun resume(ids: List<Int>): List<Download> = forEachDownload(ids) { info ->
        if (info.status == Status.PAUSED || info.status == Status.ADDED) {
            info.status = Status.QUEUED
            info.error = Error.NONE
            val copy = info.copy()
            notifyListeners { it.onResumed(copy) }
            queued(info)
            startWorker(info)
        }
    }

    fun retry(ids: List<Int>): List<Download> = forEachDownload(ids) { info ->
        if (info.status == Status.FAILED || info.status == Status.CANCELLED) {
            info.status = Status.QUEUED
            info.error = Error.NONE
            info.autoRetryAttempts = 0
            queued(info)
            startWorker(info)
        }
    }

    fun cancel(ids: List<Int>): List<Download> = forEachDownload(ids) { info ->
        if (info.status != Status.COMPLETED && info.status != Status.CANCELLED) {
            stopWorker(info.id)
            info.status = Status.CANCELLED
            info.etaInMilliSeconds = -1L
            info.downloadedBytesPerSecond = -1L
            val copy = info.copy()
            notifyListeners { it.onCancelled(copy) }
        }
    }

    fun remove(ids: List<Int>): List<Download> = forEachDownload(ids) { info ->
        stopWorker(info.id)
        downloads.remove(info.id)
        info.status = Status.REMOVED
        val copy = info.copy()
        notifyListeners { it.onRemoved(copy) }
    }

    fun delete(ids: List<Int>): List<Download> = forEachDownload(ids) { info ->
        stopWorker(info.id)
        downloads.remove(info.id)
        fileOf(info)?.delete()
        info.status = Status.DELETED
        val copy = info.copy()
        notifyListeners { it.onDeleted(copy) }
    }

    /**
     * Replaces the request of download [requestId] by [updatedRequest] (whose id may differ). A
     * running download is stopped; the new one is queued if downloadOnEnqueue, else just added.
     */
    fun updateRequest(requestId: Int, updatedRequest: Request, notifyListeners: Boolean): Download? = synchronized(lock) {
        val old = downloads[requestId] ?: return@synchronized null
        stopWorker(requestId)
        downloads.remove(requestId)
        val info = DownloadInfo.from(updatedRequest, namespace)
        info.created = old.created
        if (old.file == updatedRequest.file) {
            info.downloaded = old.downloaded
            info.total = old.total
        }
        val completeFile = old.status == Status.COMPLETED && old.file == updatedRequest.file && fileOf(old)?.exists() == true
        info.status = when {
            completeFile -> Status.COMPLETED
            updatedRequest.downloadOnEnqueue -> Status.QUEUED
            else -> Status.ADDED
        }
        downloads[info.id] = info
        if (notifyListeners) {
            added(info)
            if (info.status == Status.QUEUED) queued(info)
        }
        if (info.status == Status.QUEUED) startWorker(info)
        info.copy()
    }

    private fun fileOf(info: DownloadInfo): File? {
        val uri = info.fileUri
        return if (uri.scheme == null || uri.scheme == "file") uri.path?.let { File(it) } else null
    }

    // Workers; called with the lock held

    private fun startWorker(info: DownloadInfo) {
        stopWorker(info.id)
        val worker = Worker(info.id)
        running[info.id] = worker
        // Queued work starts in the order it is submitted, because the request's priority is never
        // read here; Fetch starts higher-priority downloads first.
        worker.future = executor.submit { worker.run() }
    }

    private fun stopWorker(id: Int) {
        running.remove(id)?.stop()
    }

    private inner class Worker(val id: Int) {
        @Volatile
        var stopped = false
        @Volatile
        var future: Future<*>? = null
        @Volatile
        private var response: Downloader.Response? = null

        fun stop() {
            stopped = true
            response?.let { configuration.httpDownloader.disconnect(it) }
            future?.cancel(false)
        }

        private fun isCurrent(): Boolean = !stopped && running[id] === this

        fun run() {
            val info = synchronized(lock) {
                downloads[id]?.takeIf { isCurrent() && it.status == Status.QUEUED }?.also { it.status = Status.DOWNLOADING }
            } ?: return
            val started = synchronized(lock) { info.copy() }
            // This stub always reports a single block with an empty block list and never calls
            // onDownloadBlockUpdated; Fetch's parallel downloader splits a file into several
            // blocks and reports each one.
            notifyListeners { it.onStarted(started, emptyList<DownloadBlock>(), 1) }
            val file = fileOf(info)
            if (file == null) {
                fail(info, Error.FILE_NOT_CREATED, IOException("Only file paths can be written: ${info.file}"))
                return
            }
            var current: Downloader.Response? = null
            try {
                file.parentFile?.mkdirs()
                var start = synchronized(lock) { info.downloaded }
                if (start <= 0L || !file.exists() || file.length() != start) start = 0L
                val headers = HashMap(info.headers)
                if (start > 0L) headers["Range"] = "bytes=$start-"
                current = configuration.httpDownloader.execute(Downloader.ServerRequest(id, info.url, headers, info.file))
                    ?: throw IOException("No response for ${info.url}")
                response = current
                if (stopped) return
                if (!current.isSuccessful) {
                    val error = if (current.code == 404) Error.HTTP_NOT_FOUND else Error.REQUEST_NOT_SUCCESSFUL
                    fail(info, error, IOException("HTTP ${current.code} for ${info.url}"))
                    return
                }
                if (current.code != 206) start = 0L
                val total = if (current.contentLength >= 0L) start + current.contentLength else -1L
                synchronized(lock) {
                    info.downloaded = start
                    info.total = total
                }
                val input = current.byteStream ?: throw IOException("Empty response from ${info.url}")
                var downloaded = start
                FileOutputStream(file, start > 0L).use { output ->
                    input.use {
                        val buffer = ByteArray(8 * 1024)
                        var lastReport = System.currentTimeMillis()
                        var bytesAtLastReport = downloaded
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            if (stopped) return
                            output.write(buffer, 0, read)
                            downloaded += read
                            val now = System.currentTimeMillis()
                            val elapsed = now - lastReport
                            val report = synchronized(lock) {
                                info.downloaded = downloaded
                                if (elapsed >= configuration.progressReportingIntervalMillis) {
                                    val bytesPerSecond = if (elapsed > 0) (downloaded - bytesAtLastReport) * 1000L / elapsed else -1L
                                    info.downloadedBytesPerSecond = bytesPerSecond
                                    info.etaInMilliSeconds = if (total > 0L && bytesPerSecond > 0L) (total - downloaded) * 1000L / bytesPerSecond else -1L
                                    info.copy()
                                } else null
                            }
                            if (report != null) {
                                lastReport = now
                                bytesAtLastReport = downloaded
                                notifyListeners { it.onProgress(report, report.etaInMilliSeconds, report.downloadedBytesPerSecond) }
                            }
                        }
                    }
                }
                val completed = synchronized(lock) {
                    if (!isCurrent()) return
                    running.remove(id)
                    info.downloaded = downloaded
                    info.total = if (total < 0L) downloaded else total
                    info.status = Status.COMPLETED
                    info.error = Error.NONE
                    info.etaInMilliSeconds = -1L
                    info.downloadedBytesPerSecond = -1L
                    info.copy()
                }
                notifyListeners { it.onCompleted(completed) }
            } catch (e: Exception) {
                if (stopped) return
                val error = when (e) {
                    is UnknownHostException -> Error.UNKNOWN_HOST
                    is SocketTimeoutException -> Error.CONNECTION_TIMED_OUT
                    is SecurityException -> Error.WRITE_PERMISSION_DENIED
                    else -> Error.UNKNOWN
                }
                fail(info, error, e)
            } finally {
                current?.let { configuration.httpDownloader.disconnect(it) }
                response = null
            }
        }

        /** Fails the download, or queues it again while automatic retries are left. */
        private fun fail(info: DownloadInfo, error: Error, throwable: Throwable?) {
            synchronized(lock) {
                if (!isCurrent()) return
                running.remove(id)
                info.error = error
                info.etaInMilliSeconds = -1L
                info.downloadedBytesPerSecond = -1L
                if (info.autoRetryAttempts < info.autoRetryMaxAttempts) {
                    info.autoRetryAttempts++
                    info.status = Status.QUEUED
                    queued(info)
                    startWorker(info)
                } else {
                    info.status = Status.FAILED
                    val copy = info.copy()
                    notifyListeners { it.onError(copy, error, throwable) }
                }
            }
        }
    }

    companion object {
        private val cores = HashMap<String, FetchCore>()

        fun forConfiguration(configuration: FetchConfiguration): FetchCore = synchronized(cores) {
            cores.getOrPut(configuration.namespace) { FetchCore(configuration) }
        }
    }
}
