// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

/** What enqueuing a request does when a download with the same id already exists. */
enum class EnqueueAction(val value: Int) {
    REPLACE_EXISTING(0), INCREMENT_FILE_NAME(1), DO_NOT_ENQUEUE_IF_EXISTING(2), UPDATE_ACCORDINGLY(3);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnqueueAction = values().firstOrNull { it.value == value } ?: UPDATE_ACCORDINGLY
    }
}
