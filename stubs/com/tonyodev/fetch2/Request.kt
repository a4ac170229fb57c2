// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

import android.net.Uri
import com.tonyodev.fetch2core.getFileUri

/** A file to download from [url] into [file] (a path or a file:// uri). Its id comes from both. */
open class Request(val url: String, val file: String) : RequestInfo() {

    constructor(url: String, fileUri: Uri) : this(url, fileUri.toString())

    val id: Int = getUniqueId(url, file)

    val fileUri: Uri
        get() = getFileUri(file)

    override fun equals(other: Any?): Boolean =
        other is Request && other.id == id && other.url == url && other.file == file &&
            other.groupId == groupId && other.headers == headers && other.priority == priority &&
            other.networkType == networkType && other.tag == tag && other.enqueueAction == enqueueAction &&
            other.downloadOnEnqueue == downloadOnEnqueue && other.autoRetryMaxAttempts == autoRetryMaxAttempts &&
            other.identifier == identifier

    override fun hashCode(): Int = id

    override fun toString(): String = "Request(url='$url', file='$file', id=$id, groupId=$groupId, headers=$headers, " +
        "priority=$priority, networkType=$networkType, tag=$tag, downloadOnEnqueue=$downloadOnEnqueue)"

    companion object {
        @JvmStatic
        fun getUniqueId(url: String, file: String): Int = (url.hashCode() * 31) + file.hashCode()
    }
}
