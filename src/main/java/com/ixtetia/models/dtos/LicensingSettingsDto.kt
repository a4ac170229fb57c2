/*
 * Holds four Boolean settings, each false unless given, and is read and written by a Moshi
 * adapter.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LicensingSettingsDto(
    val qualificationsCompliance: Boolean = false,
    val onBoarding: Boolean = false,
    val workRestrictions: Boolean = false,
    val plantEquipment: Boolean = false
)
