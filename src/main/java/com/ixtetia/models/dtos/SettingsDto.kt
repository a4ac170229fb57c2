/*
 * Holds the optional mobile app settings and quick links read from a JSON payload.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsDto(
    val mobileAppSettings: MobileAppSettingsDto?,
    val mobileQuickLinks: List<MobileQuickLinksDto>?
)
