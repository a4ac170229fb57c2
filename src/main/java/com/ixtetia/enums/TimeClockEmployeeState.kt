/*
 * Three clock states; getValueOf returns null for null or unmatched names.
 */
package com.ixtetia.enums

enum class TimeClockEmployeeState {
    Off,
    Working,
    OnBreak;

    companion object {
        fun getValueOf(value: String?) = runCatching {
            valueOf(value ?: "")
        }.getOrNull()
    }
}
