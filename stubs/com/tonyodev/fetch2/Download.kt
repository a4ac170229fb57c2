// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

import android.net.Uri

/** A download known to Fetch: the request it was made from and how far it has got. */
interface Download {
    val id: Int
    val namespace: String
    val url: String
    val file: String
    val group: Int
    val priority: Priority
    val headers: Map<String, String>
    val downloaded: Long
    /** Total bytes, or -1 while unknown. */
    val total: Long
    val status: Status
    val error: Error
    val networkType: NetworkType
    /** 0 to 100, or -1 while the total is unknown. */
    val progress: Int
    val created: Long
    val request: Request
    val tag: String?
    val enqueueAction: EnqueueAction
    val identifier: Long
    val downloadOnEnqueue: Boolean
    val fileUri: Uri
    val etaInMilliSeconds: Long
    val downloadedBytesPerSecond: Long
    val autoRetryMaxAttempts: Int
    val autoRetryAttempts: Int

    fun copy(): Download
}
