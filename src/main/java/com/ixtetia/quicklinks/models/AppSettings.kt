/*
 * Holds the mapped app flags, app switch limit and app preferences.
 */
package com.ixtetia.quicklinks.models

data class AppSettings(
    val biometric: Boolean,
    val messageExtension: Boolean,
    val appSwitchLimit: Int,
    val dashboardOrgSwitcher: Boolean,
    val appPreferences: AppPreferences
)
