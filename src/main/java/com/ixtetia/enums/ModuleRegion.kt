/*
 * Maps regions to a short code and a long name; getByValue lowercases its input and matches
 * either, so "NZ" or "New Zealand" gives NEW_ZEALAND, while null or unknown input falls back to
 * AUSTRALIA.
 */
package com.ixtetia.enums

import java.util.Locale

enum class ModuleRegion(vararg val values: String?) {
    NEW_ZEALAND("nz", "new zealand"),
    AUSTRALIA("au", "australia"),
    SINGAPORE("sg", "singapore");

    fun getShortName(): String = values[0] ?: "au"
    fun getLongName(): String = values[1] ?: "australia"

    companion object {
        fun getByValue(value: String?): ModuleRegion {
            val desiredValue = value?.lowercase(Locale.getDefault())

            return when {
                desiredValue in SINGAPORE.values -> SINGAPORE
                desiredValue in NEW_ZEALAND.values -> NEW_ZEALAND
                else -> AUSTRALIA
            }
        }
    }
}
