/*
 * Holds one document's metadata, attachments and custom fields as nullable values that can be
 * parcelled and converted to and from JSON. clone builds new lists from per-element copy() calls.
 * equals and hashCode replace the data-class defaults, so null entries in customFields are dropped
 * and the remaining entries are compared and hashed after sorting.
 */
package com.ixtetia.models

import android.os.Parcelable
import com.ixtetia.sorting.sorted
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Document data object
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Document(
    val documentId: String? = null,
    val documentTypeId: String? = null,
    val documentTypeName: String? = null,
    val comments: String? = null,
    val documentTypeDescription: String? = null,
    val dateObtained: String? = null,
    val expiryDate: String? = null,
    val attachments: List<Attachment?>? = null,
    val customFields: List<CustomField?>? = null,
    val isExpired: Boolean? = null,
    val obtainedInFuture: Boolean? = null
): Parcelable {
    /**
     * Each default argument maps the current list through copy(), so the result gets new list
     * instances; null entries stay null, and a null list stays null. An explicitly passed list is
     * used as given.
     */
    fun clone(attachments: List<Attachment?>? = this.attachments?.map { it?.copy() },
        customFields: List<CustomField?>? = this.customFields?.map { it?.copy() }) =
        copy(attachments = attachments, customFields = customFields)

    // Custom fields are compared in sorted order; isExpired and obtainedInFuture are ignored
    override fun equals(other: Any?) = when (other) {
        is Document -> other.documentId == documentId &&
            other.documentTypeId == documentTypeId &&
            other.documentTypeName == documentTypeName &&
            other.comments == comments &&
            other.documentTypeDescription == documentTypeDescription &&
            other.dateObtained == dateObtained &&
            other.expiryDate == expiryDate &&
            other.attachments == attachments &&
            other.customFields?.filterNotNull()?.sorted() == customFields?.filterNotNull()?.sorted()
        else -> false
    }

    // Kept consistent with equals
    override fun hashCode(): Int {
        // Each field's hash, or 0 for null, is folded in by multiplying by 31. isExpired and
        // obtainedInFuture are left out because equals skips them, and including them would let
        // equal documents hash differently.
        var result = documentId?.hashCode() ?: 0
        result = 31 * result + (documentTypeId?.hashCode() ?: 0)
        result = 31 * result + (documentTypeName?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (documentTypeDescription?.hashCode() ?: 0)
        result = 31 * result + (dateObtained?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        // Applies the same filterNotNull and sorted steps as equals, so [b, null, a] and [a, b]
        // hash alike whenever sorted returns both in the same order.
        result = 31 * result + (customFields?.filterNotNull()?.sorted()?.hashCode() ?: 0)
        return result
    }
}
