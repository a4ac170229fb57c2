/*
 * Holds an acknowledgement's time, signature name and data, and custom fields, all optional and
 * null by default, and can travel as a Parcelable or as Moshi JSON.
 */
package com.ixtetia.models.dtos

import android.os.Parcelable
import com.ixtetia.models.CustomField
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AcknowledgementDto(
    val acknowledgementDateTime: String? = null,
    val signatureName: String? = null,
    val signatureData: String? = null,
    var customFields: List<CustomField>? = null
) : Parcelable
