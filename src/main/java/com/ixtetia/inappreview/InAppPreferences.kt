/*
 * Stores the app's installation time and the time a review was last shown as Long values, with -1
 * meaning unset.
 */
package com.ixtetia.inappreview

import javax.inject.Inject

class InAppPreferences @Inject constructor(private val sharedPreferences: Preferences) {

    private companion object {
        const val INSTALLATION_DATE = "com.ixtetia.inapppreferences.installation_date"
        const val LAST_SHOWN_DATE = "com.ixtetia.inapppreferences.last_shown_date"
    }

    /**
     * The getter turns the stored -1 back into null, and assigning null writes -1, so -1 itself
     * can never be kept as a real timestamp.
     */
    var installationDate: Long?
        get() = sharedPreferences.getLong(INSTALLATION_DATE, -1L).takeIf { it != -1L }
        set(value) {
            sharedPreferences.edit().putLong(INSTALLATION_DATE, value ?: -1).apply()
        }

    var lastShownDate: Long?
        get() = sharedPreferences.getLong(LAST_SHOWN_DATE, -1L).takeIf { it != -1L }
        set(value) {
            sharedPreferences.edit().putLong(LAST_SHOWN_DATE, value ?: -1).apply()
        }
}
