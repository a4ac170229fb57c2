/*
 * Browser choices, each tied to the string value stored in settings.
 */
package com.ixtetia.quicklinks.models

enum class BrowserAppOption(
    val value: String,
) {
    Safari("Safari"),
    Chrome("Google Chrome");

    companion object {
        fun getFromValueOrDefault(
            name: String?,
            default: BrowserAppOption,
        ): BrowserAppOption {
            // The match is exact, so "Chrome" gives the default, because Chrome's value is "Google
            // Chrome".
            return values().firstOrNull { it.value == name } ?: default
        }
    }
}
