package com.ixtetia.models

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A document or qualification type. Types form folders: a type with a parentDocumentTypeId sits
 * inside that parent. subdirectoryCount is filled in on the device with the number of entries
 * shown inside the folder.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DocumentType(
    val documentTypeId: String,
    val name: String?,
    val description: String?,
    val hasExpiryDate: Boolean?,
    val parentDocumentTypeId: String?,
    var subdirectoryCount: Int?
) : Parcelable
