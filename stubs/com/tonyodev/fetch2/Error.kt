// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

/** Why a download failed (NONE when it did not). */
enum class Error(val value: Int) {
    UNKNOWN(-1),
    NONE(0),
    FILE_NOT_CREATED(1),
    CONNECTION_TIMED_OUT(2),
    UNKNOWN_HOST(3),
    HTTP_NOT_FOUND(4),
    WRITE_PERMISSION_DENIED(5),
    NO_NETWORK_CONNECTION(7),
    EMPTY_RESPONSE_FROM_SERVER(8),
    REQUEST_ALREADY_EXIST(9),
    DOWNLOAD_NOT_FOUND(10),
    REQUEST_WITH_ID_ALREADY_EXIST(13),
    REQUEST_NOT_SUCCESSFUL(22);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Error = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
