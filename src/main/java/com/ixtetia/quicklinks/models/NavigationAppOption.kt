/*
 * Navigation app choices, each tied to the string value stored in settings.
 */
package com.ixtetia.quicklinks.models

enum class NavigationAppOption(
    val value: String
) {
    AppleMaps("Apple Maps"),
    GoogleMaps("Google Maps"),
    Waze("Waze");

    companion object {
        fun getFromValueOrDefault(
            name: String?,
            default: NavigationAppOption
        ): NavigationAppOption {
            // "Google Maps" gives GoogleMaps, while "Maps", another string or null gives the
            // default.
            return values().firstOrNull { it.value == name } ?: default
        }
    }
}
