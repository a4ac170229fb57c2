// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

enum class NetworkType(val value: Int) {
    GLOBAL_OFF(-1), ALL(0), WIFI_ONLY(1), UNMETERED(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): NetworkType = values().firstOrNull { it.value == value } ?: ALL
    }
}
