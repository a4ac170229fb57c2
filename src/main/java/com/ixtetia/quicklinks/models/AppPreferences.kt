/*
 * Groups the user's email, navigation and browser app choices.
 */
package com.ixtetia.quicklinks.models

data class AppPreferences(
    val email: EmailAppOption,
    val map: NavigationAppOption,
    val browser: BrowserAppOption,
)
