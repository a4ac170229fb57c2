package com.zalnevan.fragments.utils

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.libraryextensions.toRequest
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.zalnevan.fragments.attachments.DownloadData
import com.zalnevan.fragments.di.IBuildConfig
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import sa.a_2
import sa.b_2
import sa.l_2
import sa.n_2
import ub.CompositeDisposable

/** Service to download attachments */
class DownloadService(private val baseSchedulerProvider: BaseSchedulerProvider,
                      private val rxFetch: eb.b_2,
                      private val dataManager: DataManager,
                      private val buildConfig: IBuildConfig
) {

    private val compositeDisposable = CompositeDisposable()

    data class DownloadServiceState(val downloads: List<DownloadData>)

    private fun convertToRequests(attachmentList: List<Attachment>, downloadOnEnqueue: Boolean): List<l_2> {
        // Names only need to be unique within this one batch. Each call starts with an empty list
        // and its own lock.
        val namesList = mutableListOf<String>()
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
        // The lock is reentrant, so the recursive call for the next offset does not block itself.
        synchronized(lock) {
            return try {
                // The fileId parts are joined with ", " and followed by "-" before the file name.
                // For example, fileId "ab-cd" and filename "Report.PDF" give "ab, cd-Report.PDF",
                // which becomes "ab, cd-Report.pdf" after the extension is lowercased.
                var fileName = toFileNameSegment((attachment.fileId?.split("-")?.joinToString()?.plus("-") ?: "") + (attachment.filename ?: "Unknown"))
                // A clash is retried with the offset put before the extension, so a second "ab,
                // cd-Report.pdf" becomes "ab, cd-Report(1).pdf". A name with no dot simply gets
                // "(1)" appended.
                if (offset > 0) {
                    fileName =
                            if (!fileName.contains("."))
                                "$fileName($offset)"
                            else
                                "${fileName.substringBeforeLast(".")}($offset).${fileName.substringAfterLast(".")}"
                }
                // Only the extension is lowercased. A name without a dot is left unchanged,
                // because replaceAfterLast then returns the original string.
                fileName.substringAfterLast(".").lowercase(Locale.getDefault()).let { extension ->
                    fileName.replaceAfterLast(".", extension)
                }.run {
                    // The name is recorded before the clash count is taken, and a clashing name
                    // stays in the list when the method recurses with the next offset.
                    namesList.add(this)
                    val namesWithThisName = namesList.filter { it == this }.size
                    if (namesWithThisName == 0) {
                        throw IllegalArgumentException("${String::class.java.simpleName} not in ${String::class.java.simpleName}")
                    }
                    if (namesWithThisName != 1) getFileName(lock, namesList, attachment, offset + 1) else this
                }
            } catch (exception: IllegalArgumentException) {
                timber.log.a_2.b(exception)
                // "Unknown" is recorded, so a later name equal to it is numbered.
                namesList.add("Unknown")
                "Unknown"
            }
        }
    }

    /** Keeps a name to a single path segment inside the download directory */
    private fun toFileNameSegment(name: String): String {
        // Replacing both separators keeps the name to one segment under the download directory.
        // For example, "a/../b" becomes "a_.._b".
        val segment = name.replace('/', '_').replace('\\', '_')
        return if (segment.isEmpty() || segment == "." || segment == "..") "Unknown" else segment
    }

    private fun enqueueRequests(requests: List<l_2>, fetchListener: FetchListenerImpl) {
        if (requests.isNotEmpty()) {
            compositeDisposable.b(nc.a_2.d(rxFetch.m(requests).a
                    .i(baseSchedulerProvider.io())
                    .e(baseSchedulerProvider.io()),
                    defaultErrorHandler(),
                    nc.a_2.c_4,
                    { fetchListener.refreshDownloadData() }
            ))
        }
    }

    private fun getDownloads(requests: List<l_2>, checkFiles: Boolean): rb.c_2<List<a_2>> {
        return if (requests.isEmpty()) {
            rb.c_2.d(emptyList<a_2>())
        } else {
            val downloads = mutableListOf<a_2>()
            rxFetch.p().a
                    .b { results: List<a_2> ->
                        val ids = requests.map { it.E }
                        downloads.addAll(results.filter { download ->
                            ids.contains(download.n().E) && (!checkFiles || g8.a_2.E(download.c0()).exists())
                        })
                        val remainingRequests = requests.filter { request ->
                            !downloads.map { download -> download.n().E }.contains(request.E)
                        }
                        // The lookup is repeated with the full request list, so a result is
                        // emitted only when no request is left unmatched.
                        if (remainingRequests.isNotEmpty()) {
                            rxFetch.m(remainingRequests).a.b {
                                getDownloads(requests, checkFiles)
                            }
                        } else {
                            rb.c_2.d(downloads.toList())
                        }
                    }
        }
    }

    fun downloadAllAttachments(attachments: List<Attachment>): rb.g_2<DownloadServiceState> {
        val requests = convertToRequests(attachments, true)
        val fetchListener = FetchListenerImpl(rxFetch)
        // Requests are enqueued before the stream is returned, so events can fire before anyone
        // subscribes. Subscribers still receive the latest state.
        enqueueRequests(requests, fetchListener)
        return ec.i_2(ec.j_2(fetchListener.subject) { _: ub.b_2 ->
            rxFetch.w(fetchListener)
        }, xb.a_2.d, xb.a_2.d) {
            rxFetch.g(fetchListener)
        }
    }

    /** Loads the Fetch downloads whose files belong to the attachments */
    fun getDownloadsForAttachments(attachments: List<Attachment>, checkFiles: Boolean): rb.m_2<List<a_2>> {
        return fc.a_2<List<a_2>> { emitter ->
            if (attachments.isEmpty()) {
                (emitter as fc.a_2.a_3<List<a_2>>).a(emptyList())
            } else {
                try {
                    val requests = convertToRequests(attachments, false)
                    compositeDisposable.b(nc.a_2.d(getDownloads(requests, checkFiles),
                            { error: Throwable ->
                                (emitter as fc.a_2.a_3<List<a_2>>).b(error)
                            },
                            {},
                            { results: List<a_2> ->
                                val requestFiles = requests.map { it.E }
                                // Only results whose F() is one of the request ids are kept.
                                val filteredResults = results.filter {
                                    requestFiles.contains(it.F())
                                }
                                (emitter as fc.a_2.a_3<List<a_2>>).a(filteredResults)
                            }
                    ))
                } catch (exception: Exception) {
                    (emitter as fc.a_2.a_3<List<a_2>>).b(exception)
                }
            }
        }
    }

    /** Creates a Fetch listener for attachments */
    fun getListenerForItems(items: List<Attachment>): FetchListenerImpl {
        val fetchListener = FetchListenerImpl(rxFetch)
        ec.i_2(ec.j_2(fetchListener.subject) { _: ub.b_2 ->
            rxFetch.w(fetchListener)
        }, xb.a_2.d, xb.a_2.d) {
            rxFetch.g(fetchListener)
        }

        compositeDisposable.b(nc.a_2.e(getDownloadsForAttachments(items, true).j(baseSchedulerProvider.io()).f(baseSchedulerProvider.io()),
                defaultErrorHandler(),
                { results: List<a_2> ->
                    results.forEach(fetchListener::onAdded)
                }
        ))
        return fetchListener
    }

    class FetchListenerImpl(private val rxFetch: eb.b_2) : com.zalnevan.fragments.attachments.FetchListenerImpl {

        val subject = pc.a_2<DownloadServiceState>()
        private val items = mutableListOf<DownloadData>()
        private val syncLock = AtomicInteger(1)

        init {
            // Subscribers start from an empty state. Every emitted state wraps the same items
            // list, not a copy.
            subject.d(DownloadServiceState(items))
        }

        override fun onProgress(download: a_2, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            updateDownload(download, etaInMilliSeconds, downloadedBytesPerSecond)
        }

        override fun onCompleted(download: a_2) {
            // Events that carry no timing store an eta of -1 and a speed of 0.
            updateDownload(download, -1L, 0L)
        }

        override fun onAdded(download: a_2) {
            addDownload(download)
            refreshDownloadData()
        }

        override fun onDeleted(download: a_2) {
            removeDownload(download)
        }

        override fun onError(download: a_2, error: b_2, throwable: Throwable?) {
            super.onError(download, error, throwable)
            updateDownload(download, -1L, 0L)
        }

        override fun onResumed(download: a_2) {
            updateDownload(download, -1L, 0L)
        }

        override fun onPaused(download: a_2) {
            updateDownload(download, -1L, 0L)
        }

        override fun onCancelled(download: a_2) {
            updateDownload(download, -1L, 0L)
        }

        override fun onQueued(download: a_2, waitingOnNetwork: Boolean) {
            updateDownload(download, -1L, 0L)
        }

        override fun onRemoved(download: a_2) {
            removeDownload(download)
        }

        private fun addDownload(download: a_2) {
            synchronized(syncLock) {
                items.firstOrNull {
                    it.id == download.id
                }?.also {
                    it.download = download
                } ?: run {
                    items.add(DownloadData(download.id, download,
                         fileName = download.c0().lastPathSegment ?: "Unknown"
                    ))
                }
            }
        }

        private fun removeDownload(download: a_2) {
            synchronized(syncLock) {
                items.firstOrNull {
                    it.id == download.id
                }?.also {
                    items.remove(it)
                }
                refreshDownloadData()
            }
        }

        private fun updateDownload(download: a_2, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            // An event for a download that was never added still creates its entry first.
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

        fun restartFromCancelled(id: Int): eb.a_2<a_2>? {
            // Returns null when no item holds a download with this id.
            return items.firstOrNull {
                it.download?.id == id
            }?.download?.n()?.apply {
                z = true
                y = 1
            }?.run {
                rxFetch.u(this.C, this, true)
            }
        }

        fun resumeGroup(): rb.c_2<List<a_2>> {
            val downloads = items.filter {
                it.download?.i() != n_2.COMPLETED &&
                        it.download?.i() != n_2.QUEUED &&
                        it.download?.i() != n_2.DOWNLOADING // Ignore if this is a completed, queued or downloading item
            }.map {
                it.download
            }.filterNotNull()
            if (downloads.isEmpty()) return rb.c_2.d(emptyList<a_2>())
            val requests = mutableListOf<rb.c_2<List<a_2>>>()
            // Failed downloads go to rxFetch.d, and all the others go to rxFetch.o.
            val errorRequestsIds = downloads.filter {
                it.i() == n_2.FAILED
            }.map {
                it.id
            }
            val nonErrorRequestsIds = downloads.filter {
                !errorRequestsIds.contains(it.id)
            }.map {
                it.id
            }
            if (errorRequestsIds.isNotEmpty()) {
                requests.add(rxFetch.d(errorRequestsIds).a)
            }
            if (nonErrorRequestsIds.isNotEmpty()) {
                requests.add(rxFetch.o(nonErrorRequestsIds).a)
            }
            // With only one group, its stream is returned directly and not combined.
            return if (requests.size < 2) {
                requests.firstOrNull() ?: rb.c_2.d(emptyList<a_2>())
            } else {
                // Combine the retried and resumed downloads into one distinct list
                bc.o(requests, { results: Array<Any> ->
                    results.toList().filterIsInstance<List<a_2>>().flatten().distinct()
                }, rb.c_2.s)
            }
        }

        fun pauseGroup(): rb.c_2<List<a_2>> {
            return getIds().run {
                // With no items, no call is made and an empty list is emitted.
                if (isNotEmpty()) rxFetch.l(this).a
                else rb.c_2.d(emptyList<a_2>())
            }
        }

        private fun getIds(): List<Int> {
            synchronized(syncLock) {
                // The ids are copied under the lock, so the list returned does not change with
                // later events.
                return mutableListOf<Int>().apply {
                    items.forEach {
                        it.download?.id?.also { id ->
                            this.add(id)
                        }
                    }
                }
            }
        }

        fun refreshDownloadData() {
            subject.d(DownloadServiceState(items))
        }

    }

}
