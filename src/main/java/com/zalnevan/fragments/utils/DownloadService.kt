/*
 * Turns attachments into Fetch download requests and tracks their progress. convertToRequests
 * gives each attachment a unique file name under the cache directory's fetch folder.
 * downloadAllAttachments enqueues the requests at once, while getDownloadsForAttachments looks up
 * the matching Fetch downloads and enqueues any request still missing one. FetchListenerImpl keeps
 * progress as one DownloadData per Fetch download id, guarded by a lock, and pushes a copy of that
 * list through a BehaviorSubject after changes. Each subscription this class starts itself is kept
 * in one CompositeDisposable.
 */
package com.zalnevan.fragments.utils

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.libraryextensions.toRequest
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2rx.Convertible
import com.tonyodev.fetch2rx.RxFetch
import com.zalnevan.fragments.attachments.DownloadData
import com.zalnevan.fragments.di.IBuildConfig
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber
import javax.inject.Inject

/**
 * Builds a new Request copied from this one; a null argument keeps this one's value. wifiOnly
 * sets the network type (WIFI_ONLY or ALL).
 */
fun Request.newRequest(timeout: Int? = null, binary: Boolean? = null, wifiOnly: Boolean? = null): Request = Request(url, file).also {
    // The timeout argument sets groupId; priority and tag are always copied from this request.
    it.groupId = timeout ?: this.groupId
    it.downloadOnEnqueue = binary ?: this.downloadOnEnqueue
    it.priority = this.priority
    // wifiOnly true gives WIFI_ONLY, false gives ALL, and null keeps this request's network type.
    it.networkType = wifiOnly?.let { wifi -> if (wifi) NetworkType.WIFI_ONLY else NetworkType.ALL } ?: this.networkType
    it.tag = this.tag
    // Each header of this request is put into the new request's headers, overwriting any key
    // already there.
    this.headers.forEach { (key, value) -> it.headers[key] = value }
}

/** Service to download attachments */
class DownloadService @Inject constructor(private val baseSchedulerProvider: BaseSchedulerProvider,
                      private val rxFetch: RxFetch,
                      private val dataManager: DataManager,
                      private val buildConfig: IBuildConfig
) {

    /**
     * Holds the subscriptions started by enqueueRequests, getDownloadsForAttachments and
     * getListenerForItems.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * One snapshot of the tracked downloads, as emitted by FetchListenerImpl.subject.
     */
    data class DownloadServiceState(val downloads: List<DownloadData>)

    /**
     * Names are unique only within one call, because namesList and lock are new each time. The
     * same attachments in the same order always yield the same names.
     */
    private fun convertToRequests(attachmentList: List<Attachment>, downloadOnEnqueue: Boolean): List<Request> {
        val namesList = mutableListOf<String>()
        // The AtomicInteger serves only as a monitor for synchronized; its value is never read.
        val lock = AtomicInteger(1)
        val downloadDir = "${buildConfig.cacheDirectory}/fetch"
        return attachmentList.map { attachment ->
            getFileName(lock, namesList, attachment, 0).run {
                attachment.toRequest(this, downloadOnEnqueue, downloadDir, dataManager.urlBase, dataManager.authToken)
            }
        }
    }

    /** Builds a file name that is unique within [namesList], adding a numbered suffix on clashes */
    private fun getFileName(lock: AtomicInteger, namesList: MutableList<String>, attachment: Attachment, offset: Int): String {
        synchronized(lock) {
            return try {
                // The fileId's dash-separated parts are joined with joinToString's default comma
                // separator before the name. For example, fileId ab-cd and filename Report.PDF
                // give ab, cd-Report.PDF. A missing fileId leaves just the filename, and a missing
                // filename gives Unknown.
                var fileName = toFileNameSegment((attachment.fileId?.split("-")?.joinToString()?.plus("-") ?: "") + (attachment.filename ?: "Unknown"))
                if (offset > 0) {
                    // On a clash the offset goes before the last dot, so Report.pdf with offset 2
                    // becomes Report(2).pdf; a name without a dot gets the suffix at the end.
                    fileName =
                            if (!fileName.contains("."))
                                "$fileName($offset)"
                            else
                                "${fileName.substringBeforeLast(".")}($offset).${fileName.substringAfterLast(".")}"
                }
                // The extension is lowercased, so Report.PDF becomes Report.pdf; without a dot,
                // replaceAfterLast returns the name unchanged.
                fileName.substringAfterLast(".").lowercase(Locale.getDefault()).let { extension ->
                    fileName.replaceAfterLast(".", extension)
                }.run {
                    // The candidate is recorded before counting, so a count above one means an
                    // earlier attachment took this name and the next offset is tried; rejected
                    // names stay in the list. For example, two attachments named a.pdf without
                    // fileId give a.pdf and a(1).pdf. The recursion re-enters the lock, which
                    // synchronized allows.
                    namesList.add(this)
                    val namesWithThisName = namesList.filter { it == this }.size
                    if (namesWithThisName == 0) {
                        throw IllegalArgumentException("${String::class.java.simpleName} not in ${String::class.java.simpleName}")
                    }
                    if (namesWithThisName != 1) getFileName(lock, namesList, attachment, offset + 1) else this
                }
            } catch (exception: IllegalArgumentException) {
                // Any IllegalArgumentException while naming falls back to Unknown, which is
                // recorded like any other name.
                Timber.e(exception)
                namesList.add("Unknown")
                "Unknown"
            }
        }
    }

    /** Keeps a name to a single path segment inside the download directory */
    private fun toFileNameSegment(name: String): String {
        // Slashes and backslashes become underscores, so a/b.txt gives a_b.txt; empty, . and ..
        // become Unknown.
        val segment = name.replace('/', '_').replace('\\', '_')
        return if (segment.isEmpty() || segment == "." || segment == "..") "Unknown" else segment
    }

    /**
     * Nothing is enqueued for an empty list; each emission of the enqueue result republishes the
     * listener's current state.
     */
    private fun enqueueRequests(requests: List<Request>, fetchListener: FetchListenerImpl) {
        if (requests.isNotEmpty()) {
            compositeDisposable.add(rxFetch.enqueue(requests).flowable
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.io())
                    .subscribeBy(
                    onError = defaultErrorHandler(),
                    onNext = { fetchListener.refreshDownloadData() }
            ))
        }
    }

    /**
     * Emits the Fetch downloads whose request file matches one of the requests. With checkFiles
     * set, a download whose file is missing on disk counts as absent and is enqueued again.
     */
    private fun getDownloads(requests: List<Request>, checkFiles: Boolean): Flowable<List<Download>> {
        return if (requests.isEmpty()) {
            Flowable.just(emptyList<Download>())
        } else {
            val downloads = mutableListOf<Download>()
            rxFetch.getDownloads().flowable
                    .flatMap { results: List<Download> ->
                        val ids = requests.map { it.file }
                        downloads.addAll(results.filter { download ->
                            ids.contains(download.request.file) && (!checkFiles || File(download.file).exists())
                        })
                        val remainingRequests = requests.filter { request ->
                            !downloads.map { download -> download.request.file }.contains(request.file)
                        }
                        // The unmatched requests are enqueued (again, for a download whose file
                        // is missing); the lookup is then repeated for the full request list
                        // without the file check, so it ends once every request has a download.
                        if (remainingRequests.isNotEmpty()) {
                            rxFetch.enqueue(remainingRequests).flowable.flatMap {
                                getDownloads(requests, false)
                            }
                        } else {
                            Flowable.just(downloads.toList())
                        }
                    }
        }
    }

    /**
     * Enqueueing starts at call time, before anyone subscribes. The listener is added to RxFetch
     * only on subscription and removed in doFinally, when the stream ends, fails or is disposed.
     */
    fun downloadAllAttachments(attachments: List<Attachment>): Observable<DownloadServiceState> {
        val requests = convertToRequests(attachments, true)
        val fetchListener = FetchListenerImpl(rxFetch)
        enqueueRequests(requests, fetchListener)
        return fetchListener.subject.doOnSubscribe {
            rxFetch.addListener(fetchListener)
        }.doFinally {
            rxFetch.removeListener(fetchListener)
        }
    }

    /** Loads the Fetch downloads whose files belong to the attachments */
    fun getDownloadsForAttachments(attachments: List<Attachment>, checkFiles: Boolean): Single<List<Download>> {
        return Single.create<List<Download>> { emitter ->
            if (attachments.isEmpty()) {
                // An empty list succeeds at once without touching Fetch.
                emitter.onSuccess(emptyList())
            } else {
                try {
                    // These requests use downloadOnEnqueue false, unlike downloadAllAttachments,
                    // so any that getDownloads has to enqueue carry that flag.
                    val requests = convertToRequests(attachments, false)
                    // subscribeBy takes onError, onComplete and onNext in that order. The first
                    // emitted list settles the Single, and the emitter ignores any later lists.
                    compositeDisposable.add(getDownloads(requests, checkFiles).subscribeBy(
                            { error: Throwable ->
                                emitter.onError(error)
                            },
                            {},
                            { results: List<Download> ->
                                val requestFiles = requests.map { it.file }
                                // Only results whose file is one of the request files are kept.
                                val filteredResults = results.filter {
                                    requestFiles.contains(it.file)
                                }
                                emitter.onSuccess(filteredResults)
                            }
                    ))
                } catch (exception: Exception) {
                    // Failures while building the requests or subscribing are reported as the
                    // Single's error.
                    emitter.onError(exception)
                }
            }
        }
    }

    /** Creates a Fetch listener for attachments */
    fun getListenerForItems(items: List<Attachment>): FetchListenerImpl {
        val fetchListener = FetchListenerImpl(rxFetch)
        fetchListener.subject.doOnSubscribe {
            rxFetch.addListener(fetchListener)
        }.doOnComplete {
            rxFetch.removeListener(fetchListener)
        }

        compositeDisposable.add(getDownloadsForAttachments(items, true).subscribeOn(baseSchedulerProvider.io()).observeOn(baseSchedulerProvider.io()).subscribeBy(
                defaultErrorHandler(),
                { results: List<Download> ->
                    results.forEach(fetchListener::onAdded)
                }
        ))
        return fetchListener
    }

    /**
     * Keeps one DownloadData per Fetch download id. Every callback overridden here goes into
     * addDownload, removeDownload or updateDownload, which change items under syncLock.
     */
    class FetchListenerImpl(private val rxFetch: RxFetch) : com.zalnevan.fragments.attachments.FetchListenerImpl {

        val subject = BehaviorSubject.create<DownloadServiceState>()
        private val items = mutableListOf<DownloadData>()
        /**
         * Monitor guarding items; its integer value is never read.
         */
        private val syncLock = AtomicInteger(1)

        init {
            // Subscribers start from an empty state. Every emitted state wraps a copy of the
            // items list.
            subject.onNext(DownloadServiceState(items.toList()))
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            updateDownload(download, etaInMilliSeconds, downloadedBytesPerSecond)
        }

        override fun onCompleted(download: Download) {
            // Callbacks without progress figures store eta -1 and speed 0, replacing the last
            // values from onProgress.
            updateDownload(download, -1L, 0L)
        }

        override fun onAdded(download: Download) {
            addDownload(download)
            refreshDownloadData()
        }

        override fun onDeleted(download: Download) {
            removeDownload(download)
        }

        override fun onError(download: Download, error: Error, throwable: Throwable?) {
            super.onError(download, error, throwable)
            updateDownload(download, -1L, 0L)
        }

        override fun onResumed(download: Download) {
            updateDownload(download, -1L, 0L)
        }

        override fun onPaused(download: Download) {
            updateDownload(download, -1L, 0L)
        }

        override fun onCancelled(download: Download) {
            updateDownload(download, -1L, 0L)
        }

        override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
            updateDownload(download, -1L, 0L)
        }

        override fun onRemoved(download: Download) {
            removeDownload(download)
        }

        /**
         * Replaces the download of an existing item with the same id, or appends a new item named
         * after the last segment of its file URI; it does not publish.
         */
        private fun addDownload(download: Download) {
            synchronized(syncLock) {
                items.firstOrNull {
                    it.id == download.id
                }?.also {
                    it.download = download
                } ?: run {
                    items.add(DownloadData(download.id, download,
                         filename = download.fileUri.lastPathSegment ?: "Unknown"
                    ))
                }
            }
        }

        /**
         * A new snapshot is published even when no item had this id.
         */
        private fun removeDownload(download: Download) {
            synchronized(syncLock) {
                items.firstOrNull {
                    it.id == download.id
                }?.also {
                    items.remove(it)
                }
                refreshDownloadData()
            }
        }

        private fun updateDownload(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            // addDownload runs first, so the lookup below always finds an item. Because
            // synchronized is reentrant, publishing from inside the lock is allowed.
            addDownload(download)
            synchronized(syncLock) {
                items.firstOrNull {
                    it.id == download.id
                }?.also {
                    it.download = download
                    it.eta = etaInMilliSeconds
                    it.downloadedBytesPerSecond = downloadedBytesPerSecond
                }
                refreshDownloadData()
            }
        }

        /**
         * Finds the item by download id, switches its request to start on enqueue with
         * INCREMENT_FILE_NAME and passes it to rxFetch.updateRequest. Returns null when no item or
         * request matches.
         */
        fun restartFromCancelled(id: Int): Convertible<Download>? {
            return synchronized(syncLock) {
                items.firstOrNull {
                    it.download?.id == id
                }
            }?.download?.request?.apply {
                downloadOnEnqueue = true
                enqueueAction = EnqueueAction.INCREMENT_FILE_NAME
            }?.run {
                rxFetch.updateRequest(this.id, this, true)
            }
        }

        fun resumeGroup(): Flowable<List<Download>> {
            // Items with a null download pass this filter and are then dropped by filterNotNull.
            val downloads = synchronized(syncLock) { items.toList() }.filter {
                it.download?.status != Status.COMPLETED &&
                        it.download?.status != Status.QUEUED &&
                        it.download?.status != Status.DOWNLOADING // Ignore if this is a completed, queued or downloading item
            }.map {
                it.download
            }.filterNotNull()
            if (downloads.isEmpty()) return Flowable.just(emptyList<Download>())
            val requests = mutableListOf<Flowable<List<Download>>>()
            // Failed downloads go to rxFetch.retry, and all the others go to rxFetch.resume.
            val errorRequestsIds = downloads.filter {
                it.status == Status.FAILED
            }.map {
                it.id
            }
            val nonErrorRequestsIds = downloads.filter {
                !errorRequestsIds.contains(it.id)
            }.map {
                it.id
            }
            // For example, with FAILED id 1 and PAUSED id 2, id 1 goes to retry and id 2 to
            // resume; a COMPLETED id 3 was already filtered out.
            if (errorRequestsIds.isNotEmpty()) {
                requests.add(rxFetch.retry(errorRequestsIds).flowable)
            }
            if (nonErrorRequestsIds.isNotEmpty()) {
                requests.add(rxFetch.resume(nonErrorRequestsIds).flowable)
            }
            // With only one list, its Flowable is returned directly; zip waits until both have
            // emitted before combining them.
            return if (requests.size < 2) {
                requests.firstOrNull() ?: Flowable.just(emptyList<Download>())
            } else {
                // Combine the retried and resumed downloads into one distinct list
                Flowable.zip(requests, Function { results: Array<Any> ->
                    results.toList().filterIsInstance<List<Download>>().flatten().distinct()
                })
            }
        }

        /**
         * Pauses every tracked download id, whatever its status.
         */
        fun pauseGroup(): Flowable<List<Download>> {
            return getIds().run {
                if (isNotEmpty()) rxFetch.pause(this).flowable
                else Flowable.just(emptyList<Download>())
            }
        }

        private fun getIds(): List<Int> {
            synchronized(syncLock) {
                return mutableListOf<Int>().apply {
                    items.forEach {
                        it.download?.id?.also { id ->
                            this.add(id)
                        }
                    }
                }
            }
        }

        /**
         * The list is copied under the lock, so each emitted state is unaffected by later changes
         * to items.
         */
        fun refreshDownloadData() {
            subject.onNext(DownloadServiceState(synchronized(syncLock) { items.toList() }))
        }

    }

}
