/*
 * Four optional text fields of an emergency contact, each null when its JSON key is missing.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyContact(
    val name: String? = null,
    val relation: String? = null,
    val phoneNumber: String? = null,
    val notes: String? = null
)
