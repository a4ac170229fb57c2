// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

/** The settings of a request besides its url and file. */
open class RequestInfo {
    var identifier: Long = 0L
    var groupId: Int = 0
    val headers: MutableMap<String, String> = mutableMapOf()
    var priority: Priority = Priority.NORMAL
    var networkType: NetworkType = NetworkType.ALL
    var tag: String? = null
    var enqueueAction: EnqueueAction = EnqueueAction.UPDATE_ACCORDINGLY
    var downloadOnEnqueue: Boolean = true
    var autoRetryMaxAttempts: Int = 0

    fun addHeader(key: String, value: String) {
        headers[key] = value
    }
}
