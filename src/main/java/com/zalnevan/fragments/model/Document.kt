/*
 * Holds one document record that Moshi reads from JSON and Android passes between components as a
 * Parcelable. Equality and hashing cover the identifying and content properties but leave out
 * isExpired and obtainedInFuture, and they treat customFields as an unordered collection with
 * nulls dropped. writeToParcel and Creator.createFromParcel must write and read fields in the same
 * order with the same presence flags. clone returns copies whose attachment and custom-field
 * elements are copied through their own copy().
 */
package com.zalnevan.fragments.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField
import com.ixtetia.sorting.sorted
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Document(
    val documentId: String? = null,
    val documentTypeId: String? = null,
    val documentTypeName: String? = null,
    val comments: String? = null,
    val documentTypeDescription: String? = null,
    val dateObtained: String? = null,
    val expiryDate: String? = null,
    val attachments: List<Attachment?>? = emptyList(),
    val customFields: List<CustomField?>? = emptyList(),
    val isExpired: Boolean? = null,
    val obtainedInFuture: Boolean? = null
) : Parcelable {

    /**
     * The defaults copy each non-null element and place the results in fresh mutable lists, so a
     * clone never holds the receiver's list instances; a null list stays null and null elements
     * stay null.
     */
    fun clone(
        attachments: List<Attachment?>? = this.attachments?.map { it?.copy() }?.toMutableList(),
        customFields: List<CustomField?>? = this.customFields?.map { it?.copy() }?.toMutableList()
    ): Document = copy(attachments = attachments, customFields = customFields)

    /**
     * isExpired and obtainedInFuture are not compared, so two documents differing only there are
     * equal. A null list gives null while an empty list gives an empty list, so null and empty
     * customFields compare unequal. Attachments must match in order, nulls included.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? Document)?.run {
            documentId == this@Document.documentId &&
            documentTypeId == this@Document.documentTypeId &&
            documentTypeName == this@Document.documentTypeName &&
            comments == this@Document.comments &&
            documentTypeDescription == this@Document.documentTypeDescription &&
            dateObtained == this@Document.dateObtained &&
            expiryDate == this@Document.expiryDate &&
            attachments == this@Document.attachments &&
            // custom fields are compared regardless of their order
            customFields?.filterNotNull()?.sorted() ==
                this@Document.customFields?.filterNotNull()?.sorted()
        } ?: false
    }

    /**
     * Hashes exactly the properties equals compares, with customFields normalized the same way
     * (nulls removed, sorted), so equal documents whose custom fields come in different orders get
     * the same hash.
     */
    override fun hashCode(): Int {
        var result = documentId?.hashCode() ?: 0
        result = 31 * result + (documentTypeId?.hashCode() ?: 0)
        result = 31 * result + (documentTypeName?.hashCode() ?: 0)
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (documentTypeDescription?.hashCode() ?: 0)
        result = 31 * result + (dateObtained?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (customFields?.filterNotNull()?.sorted()?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int = 0

    /**
     * Each list or Boolean is preceded by a presence int: 0 means null and 1 means a value
     * follows. A list then writes its size and elements, and a Boolean writes 1 or 0. For example,
     * isExpired = false emits 1, 0, while null emits a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(documentId)
        out.writeString(documentTypeId)
        out.writeString(documentTypeName)
        out.writeString(comments)
        out.writeString(documentTypeDescription)
        out.writeString(dateObtained)
        out.writeString(expiryDate)
        attachments?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
        customFields?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { out.writeParcelable(it, flags) }
        } ?: out.writeInt(0)
        isExpired?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
        obtainedInFuture?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)
    }

    /**
     * Must read in exactly the order writeToParcel writes, since the parcel carries no field
     * names.
     */
    class Creator : Parcelable.Creator<Document> {
        override fun createFromParcel(parcel: Parcel): Document {
            return Document(
                documentId = parcel.readString(),
                documentTypeId = parcel.readString(),
                documentTypeName = parcel.readString(),
                comments = parcel.readString(),
                documentTypeDescription = parcel.readString(),
                dateObtained = parcel.readString(),
                expiryDate = parcel.readString(),
                attachments = if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<Attachment?>(count).apply {
                        // Elements are read with Document's class loader; null elements written by
                        // writeParcelable come back as null entries.
                        repeat(count) { add(parcel.readParcelable<Attachment>(Document::class.java.classLoader)) }
                    }
                } else null,
                customFields = if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    ArrayList<CustomField?>(count).apply {
                        repeat(count) { add(parcel.readParcelable<CustomField>(Document::class.java.classLoader)) }
                    }
                } else null,
                isExpired = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                obtainedInFuture = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android locates a Parcelable's creator through a static field named CREATOR, which
         * JvmField exposes from the companion object.
         */
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Document> = Creator()
    }
}
