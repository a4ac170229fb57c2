/*
 * Device record in which userDeviceId defaults to null and deviceName to "Android" when omitted.
 */
package com.ixtetia.models.dtos

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDeviceDto(
    val userId: String,
    val userDeviceId: String? = null,
    val deviceUniqueIdentifier: String,
    val deviceName: String = "Android",
    val notificationToken: String,
)
