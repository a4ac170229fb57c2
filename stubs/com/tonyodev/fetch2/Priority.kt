// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2

enum class Priority(val value: Int) {
    LOW(-1), NORMAL(0), HIGH(1);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): Priority = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
