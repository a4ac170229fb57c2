/*
 * Wraps the emergency contacts list, which defaults to empty when absent.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContactsResponse
    @JvmOverloads
    constructor(val emergencyContacts: List<EmergencyContact> = emptyList())
