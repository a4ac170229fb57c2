// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

enum class Status(val value: Int) {
    NONE(0), QUEUED(1), DOWNLOADING(2), PAUSED(3), COMPLETED(4), CANCELLED(5), FAILED(6), REMOVED(7), DELETED(8), ADDED(9);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Status = values().firstOrNull { it.value == value } ?: NONE
    }
}
