// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2.database

import android.net.Uri
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.EnqueueAction
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2core.getFileUri

/** The stored state of one download. */
open class DownloadInfo : Download {
    override var id: Int = 0
    override var namespace: String = ""
    override var url: String = ""
    override var file: String = ""
    override var group: Int = 0
    override var priority: Priority = Priority.NORMAL
    override var headers: Map<String, String> = emptyMap()
    override var downloaded: Long = 0L
    override var total: Long = -1L
    override var status: Status = Status.NONE
    override var error: Error = Error.NONE
    override var networkType: NetworkType = NetworkType.ALL
    override var created: Long = System.currentTimeMillis()
    override var tag: String? = null
    override var enqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
    override var identifier: Long = 0L
    override var downloadOnEnqueue: Boolean = true
    override var etaInMilliSeconds: Long = -1L
    override var downloadedBytesPerSecond: Long = -1L
    override var autoRetryMaxAttempts: Int = 0
    override var autoRetryAttempts: Int = 0

    override val progress: Int
        get() = when {
            total < 1L -> -1
            downloaded >= total -> 100
            else -> ((downloaded.toDouble() / total.toDouble()) * 100).toInt()
        }

    override val request: Request
        get() = Request(url, file).also { request ->
            request.groupId = group
            request.headers.putAll(headers)
            request.networkType = networkType
            request.priority = priority
            request.enqueueAction = enqueueAction
            request.identifier = identifier
            request.downloadOnEnqueue = downloadOnEnqueue
            request.autoRetryMaxAttempts = autoRetryMaxAttempts
            request.tag = tag
        }

    override val fileUri: Uri
        get() = getFileUri(file)

    /** Takes over the settings of [request] (same id, so same url and file). */
    fun updateFrom(request: Request) {
        id = request.id
        url = request.url
        file = request.file
        group = request.groupId
        priority = request.priority
        headers = request.headers.toMap()
        networkType = request.networkType
        tag = request.tag
        enqueueAction = request.enqueueAction
        identifier = request.identifier
        downloadOnEnqueue = request.downloadOnEnqueue
        autoRetryMaxAttempts = request.autoRetryMaxAttempts
    }

    override fun copy(): DownloadInfo {
        val copy = DownloadInfo()
        copy.id = id
        copy.namespace = namespace
        copy.url = url
        copy.file = file
        copy.group = group
        copy.priority = priority
        copy.headers = headers.toMap()
        copy.downloaded = downloaded
        copy.total = total
        copy.status = status
        copy.error = error
        copy.networkType = networkType
        copy.created = created
        copy.tag = tag
        copy.enqueueAction = enqueueAction
        copy.identifier = identifier
        copy.downloadOnEnqueue = downloadOnEnqueue
        copy.etaInMilliSeconds = etaInMilliSeconds
        copy.downloadedBytesPerSecond = downloadedBytesPerSecond
        copy.autoRetryMaxAttempts = autoRetryMaxAttempts
        copy.autoRetryAttempts = autoRetryAttempts
        return copy
    }

    /**
     * Only id, namespace, url, file, group, headers, downloaded, total, status, error, networkType
     * and downloadOnEnqueue are compared here. Two downloads that differ only in priority, tag,
     * created, identifier, eta or retry counts are therefore equal in this stub, while Fetch2's
     * DownloadInfo compares all of its stored fields.
     */
    override fun equals(other: Any?): Boolean =
        other is DownloadInfo && other.id == id && other.namespace == namespace && other.url == url &&
            other.file == file && other.group == group && other.headers == headers &&
            other.downloaded == downloaded && other.total == total && other.status == status &&
            other.error == error && other.networkType == networkType && other.downloadOnEnqueue == downloadOnEnqueue

    override fun hashCode(): Int = id

    override fun toString(): String = "DownloadInfo(id=$id, url='$url', file='$file', status=$status, " +
        "downloaded=$downloaded, total=$total, error=$error)"

    companion object {
        @JvmStatic
        fun from(request: Request, namespace: String): DownloadInfo = DownloadInfo().also {
            it.namespace = namespace
            it.updateFrom(request)
        }
    }
}
