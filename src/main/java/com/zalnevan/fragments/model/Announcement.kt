/*
 * Models an announcement that a generated Moshi adapter decodes from JSON, and that Android
 * components pass to each other as a Parcelable. The constructor's init block puts an
 * acknowledgement object in place whenever none was supplied. It also folds the response custom
 * field definitions into that object's custom fields. Two derived flags combine the current
 * acknowledgement data with legacy values read from older JSON keys. writeToParcel and CREATOR
 * must handle fields in the same order with the same presence markers, so a new constructor field
 * needs matching changes in both.
 */
package com.zalnevan.fragments.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.Attachment
import com.ixtetia.models.CustomField
import com.ixtetia.models.dtos.AcknowledgementDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The three deprecated properties hold the JSON keys acknowledged, acknowledgedDateTime and
 * requireAcknowledgement; deprecatedAcknowledgedDateTime is only carried through parcels and is
 * not read by either derived flag.
 */
@JsonClass(generateAdapter = true)
data class Announcement(
    val announcementId: String,
    val date: String? = null,
    val title: String? = null,
    val body: String? = null,
    val message: String? = null,
    val attachments: List<Attachment>? = null,
    val acknowledgementType: AnnouncementAcknowledgementType? = null,
    val acknowledgementLockoutPeriodSeconds: Int? = null,
    var acknowledgement: AcknowledgementDto? = null,
    val responseCustomFieldDefinitions: List<CustomField>? = null,
    @Json(name = "acknowledged") val deprecatedAcknowledged: Boolean? = null,
    @Json(name = "acknowledgedDateTime") val deprecatedAcknowledgedDateTime: String? = null,
    @Json(name = "requireAcknowledgement") val deprecatedRequireAcknowledgement: Boolean? = null,
) : Parcelable {

    /**
     * CREATOR builds through this constructor, so this block runs again on unparceling; the first
     * merge already added the response ids, so the second pass skips them instead of duplicating
     * them.
     */
    init {
        // Set acknowledgement to empty object if it doesn't exist.
        if (acknowledgement == null) {
            acknowledgement = AcknowledgementDto()
        }

        // Merge response custom field definitions into acknowledgement custom fields, skipping
        // those whose ids are already present. Without existing custom fields the response
        // definitions are used as they are.
        acknowledgement?.let { acknowledgement ->
            val customFields = acknowledgement.customFields?.toMutableList()

            if (customFields != null) {
                // Ids come only from the existing fields, so for existing ids a, b and definitions
                // b, c the result is a, b, c.
                val customFieldIds = customFields.map { it.customFieldId }.toMutableList()
                customFields.addAll(
                    responseCustomFieldDefinitions.orEmpty().mapNotNull { field ->
                        if (customFieldIds.contains(field.customFieldId)) null else field
                    },
                )
            }

            // When the acknowledgement had no custom fields, the definitions list is assigned as
            // is, and it stays null if both are null.
            acknowledgement.customFields = customFields ?: responseCustomFieldDefinitions
        }
    }

    /**
     * Either source counts, so a blank date time with the legacy flag null yields false, while the
     * legacy flag true alone yields true.
     */
    val acknowledged: Boolean
        get() {
            return acknowledgement?.acknowledgementDateTime.isNeitherNullNorBlank ||
                deprecatedAcknowledged == true
        }

    /**
     * A null or other acknowledgement type falls back to the legacy flag.
     */
    val requireAcknowledgement: Boolean
        get() {
            val requireAcknowledgementTypes =
                listOf(AnnouncementAcknowledgementType.Acknowledge, AnnouncementAcknowledgementType.Response)
            return requireAcknowledgementTypes.contains(acknowledgementType) || deprecatedRequireAcknowledgement == true
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every nullable non-string field is written after an int marker, 0 for absent and 1 for
     * present. Strings go straight to writeString, which records null itself. Lists are written as
     * a size followed by each element.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(announcementId)
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(message)
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            for (attachment in attachments) {
                parcel.writeParcelable(attachment, flags)
            }
        }
        if (acknowledgementType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by name, and valueOf on the reading side throws if the name is not
            // a constant of AnnouncementAcknowledgementType.
            parcel.writeString(acknowledgementType.name)
        }
        if (acknowledgementLockoutPeriodSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(acknowledgementLockoutPeriodSeconds)
        }
        // No marker is needed here, because writeParcelable records a null value on its own.
        parcel.writeParcelable(acknowledgement, flags)
        if (responseCustomFieldDefinitions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(responseCustomFieldDefinitions.size)
            for (responseCustomFieldDefinition in responseCustomFieldDefinitions) {
                parcel.writeParcelable(responseCustomFieldDefinition, flags)
            }
        }
        if (deprecatedAcknowledged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans are stored as 1 or 0 after the presence marker, giving three states:
            // absent, false or true.
            parcel.writeInt(if (deprecatedAcknowledged) 1 else 0)
        }
        parcel.writeString(deprecatedAcknowledgedDateTime)
        if (deprecatedRequireAcknowledgement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (deprecatedRequireAcknowledgement) 1 else 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : android.os.Parcelable.Creator<Announcement> {

            // Reads mirror writeToParcel step for step. The !! on the id relies on the writer
            // always having written a non-null string, since the id is non-null.
            override fun createFromParcel(parcel: Parcel): Announcement {
                return Announcement(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<Attachment>(size)
                        for (i in 0 until size) {
                            // List elements are non-null on the writing side, so each one read
                            // back is asserted non-null.
                            list.add(parcel.readParcelable(Announcement::class.java.classLoader)!!)
                        }
                        list
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        AnnouncementAcknowledgementType.valueOf(parcel.readString()!!)
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(Announcement::class.java.classLoader),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<CustomField>(size)
                        for (i in 0 until size) {
                            list.add(parcel.readParcelable(Announcement::class.java.classLoader)!!)
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                )
            }

            // The Parcelable framework fills this null-filled array when it unparcels arrays of
            // announcements.
            override fun newArray(size: Int): Array<Announcement?> {
                return arrayOfNulls(size)
            }
        }
    }
}
