/*
 * Carries five optional settings with no defaults, so every field must be passed, possibly as
 * null.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileAppSettingsDto(
    val biometric: Boolean?,
    val messageExtension: Boolean?,
    val appSwitchLimit: Int?,
    val dashboardOrgSwitcher: Boolean?,
    val appPreferences: AppPreferencesDto?
)
