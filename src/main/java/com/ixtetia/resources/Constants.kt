/*
 * Compile-time keys shared across the app: request codes for the biometric-auth and survey
 * results, names of intent extras, and the identifiers of the main notification channel and its
 * click action.
 */
package com.ixtetia.resources

object Constants {
    const val REQUEST_CODE_BIOMETRIC_AUTH = 10001
    const val REQUEST_CODE_SURVEY = 20001

    const val EXTRA_USER = "com.ixtetia.extra.user"
    const val EXTRA_BIOMETRIC_PROMPT = "com.ixtetia.extra.biometric_prompt"
    const val EXTRA_BYPASS_BIOMETRIC_PROMPT = "com.ixtetia.extra.bypass_biometric_prompt"
    const val EXTRA_ORGANIZATIONS = "com.ixtetia.extra.organizations"

    const val NOTIFICATION_CHANNEL_MAIN = "com.ixtetia.channel.MAIN"
    const val ACTION_NOTIFICATION_CLICKED = "com.ixtetia.action.notification_clicked"
    const val EXTRA_NOTIFICATION_DATA = "com.ixtetia.extra.notification_data"
    const val EXTRA_CUSTOM_DATA = "com.ixtetia.extra.custom-data"
}
