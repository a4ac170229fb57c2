/*
 * Email app choices, each tied to the string value stored in settings.
 */
package com.ixtetia.quicklinks.models

enum class EmailAppOption(
    val value: String,
) {
    Mail("Mail"),
    Gmail("Gmail"),
    Outlook("Outlook");

    companion object {
        fun getFromValueOrDefault(
            name: String?,
            default: EmailAppOption,
        ): EmailAppOption {
            // The match is case-sensitive, so "gmail" gives the default, while null also gives it.
            return values().firstOrNull { it.value == name } ?: default
        }
    }
}
