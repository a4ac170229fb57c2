/*
 * Holds an announcement as read from JSON through a Moshi-generated adapter, and carries it
 * between Android components through a hand-written Parcelable format. Every construction runs the
 * init block. That block ensures acknowledgement is not null and folds the response field
 * definitions into the acknowledgement's custom fields. The acknowledged and
 * requireAcknowledgement getters combine the current fields with the deprecated JSON flags each
 * time they are read. writeToParcel and Creator.createFromParcel share one field order and
 * presence-flag scheme, so any change to one must be mirrored in the other.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.dtos.AcknowledgementDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Announcement(
    val announcementId: String,
    val date: String? = null,
    val title: String? = null,
    val body: String? = null,
    val message: String? = null,
    val attachments: List<Attachment?>? = null,
    val acknowledgementType: AnnouncementAcknowledgementType? = null,
    val acknowledgementLockoutPeriodSeconds: Int? = null,
    var acknowledgement: AcknowledgementDto? = null,
    val responseCustomFieldDefinitions: List<CustomField>? = null,

    // Deprecated
    @Json(name = "acknowledged")
    val deprecatedAcknowledged: Boolean? = null,

    @Json(name = "acknowledgedDateTime")
    val deprecatedAcknowledgedDateTime: String? = null,

    @Json(name = "requireAcknowledgement")
    val deprecatedRequireAcknowledgement: Boolean? = null
) : Parcelable {
    /**
     * Runs for every construction path, JSON or parcel, so createFromParcel passes through this
     * merge again.
     */
    init {
        // After this step acknowledgement is never null, though the property stays a nullable var.
        if (acknowledgement == null) {
            acknowledgement = AcknowledgementDto()
        }

        // Adds the response field definitions whose ids the acknowledgement does not already hold
        acknowledgement?.let { acknowledgementDto ->
            var result = responseCustomFieldDefinitions

            // When the acknowledgement has no custom fields, result keeps the value of
            // responseCustomFieldDefinitions, so the definitions list itself becomes the custom
            // fields.
            acknowledgementDto.customFields?.let { responseCustomFields ->
                val mergedFields = responseCustomFields.toMutableList()
                result = mergedFields
                // Existing entries keep their place and win on id clashes: for example, held ids
                // [a] and definitions [a, b] yield the held a followed by definition b.
                val ids = mergedFields.map({ it.customFieldId }).toMutableList()
                responseCustomFieldDefinitions?.filterNot { ids.contains(it.customFieldId) }
                    ?.let { mergedFields.addAll(it) }
            }
            // Because ids already held are skipped, running this merge again on a parceled copy
            // adds nothing.
            acknowledgementDto.customFields = result
        }
    }

    /**
     * True when acknowledgementDateTime passes isNeitherNullNorBlank or the deprecated
     * acknowledged flag is true, recomputed on every read.
     */
    val acknowledged: Boolean
        get() {
            return acknowledgement?.acknowledgementDateTime.isNeitherNullNorBlank ||
                deprecatedAcknowledged == true
        }

    val requireAcknowledgement: Boolean
        get() {
            val requiredTypes = listOf(
                AnnouncementAcknowledgementType.Acknowledge,
                AnnouncementAcknowledgementType.Response,
            )

            // Acknowledge and Response always require acknowledgement; a null or any other type
            // falls back to the deprecated flag, with null counting as false.
            return if (acknowledgementType in requiredTypes) {
                true
            } else {
                deprecatedRequireAcknowledgement == true
            }
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which accepts null; every other nullable value is preceded
     * by an int of 0 for null or 1 for present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.announcementId)
        dest.writeString(this.date)
        dest.writeString(this.title)
        dest.writeString(this.body)
        dest.writeString(this.message)
        if (this.attachments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Lists write their size after the presence flag, and each attachment then gets its
            // own null flag.
            dest.writeInt(this.attachments.size)
            for (attachment in this.attachments) {
                if (attachment == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    attachment.writeToParcel(dest, flags)
                }
            }
        }
        if (this.acknowledgementType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum travels by constant name and is rebuilt with valueOf, so the written name
            // must match a constant of the reading side's enum.
            dest.writeString(this.acknowledgementType.name)
        }
        if (this.acknowledgementLockoutPeriodSeconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.acknowledgementLockoutPeriodSeconds)
        }
        if (this.acknowledgement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable var property cannot be smart-cast after the null
            // check.
            acknowledgement!!.writeToParcel(dest, flags)
        }
        if (this.responseCustomFieldDefinitions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.responseCustomFieldDefinitions.size)
            for (customField in this.responseCustomFieldDefinitions) {
                customField.writeToParcel(dest, flags)
            }
        }
        if (this.deprecatedAcknowledged == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as ints, 1 for true and 0 for false.
            dest.writeInt(if (this.deprecatedAcknowledged) 1 else 0)
        }
        dest.writeString(this.deprecatedAcknowledgedDateTime)
        if (this.deprecatedRequireAcknowledgement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.deprecatedRequireAcknowledgement) 1 else 0)
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; reading one field out of order
     * shifts every later read.
     */
    class Creator : Parcelable.Creator<Announcement> {
        override fun createFromParcel(source: Parcel): Announcement {
            val announcementId = source.readString()
            val date = source.readString()
            val title = source.readString()
            val body = source.readString()
            val message = source.readString()
            val attachments: MutableList<Attachment?>?
            if (source.readInt() == 0) {
                attachments = null
            } else {
                val attachmentsSize = source.readInt()
                // Capacity is preset from the written size, and each element first reads its own
                // null flag.
                attachments = ArrayList<Attachment?>(attachmentsSize)
                for (i in 0 until attachmentsSize) {
                    attachments.add(
                        if (source.readInt() == 0) null
                        else Attachment.CREATOR.createFromParcel(source),
                    )
                }
            }
            val acknowledgementType: AnnouncementAcknowledgementType?
            if (source.readInt() == 0) {
                acknowledgementType = null
            } else {
                // The !! relies on writeToParcel writing a name whenever the presence flag is 1.
                acknowledgementType = AnnouncementAcknowledgementType.valueOf(source.readString()!!)
            }
            val acknowledgementLockoutPeriodSeconds =
                if (source.readInt() == 0) null
                else source.readInt()
            val acknowledgement =
                if (source.readInt() == 0) null
                else parcelableCreator<AcknowledgementDto>().createFromParcel(source)
            val responseCustomFieldDefinitions: MutableList<CustomField>?
            if (source.readInt() == 0) {
                responseCustomFieldDefinitions = null
            } else {
                val customFieldsSize = source.readInt()
                responseCustomFieldDefinitions = ArrayList<CustomField>(customFieldsSize)
                for (i in 0 until customFieldsSize) {
                    responseCustomFieldDefinitions.add(CustomField.CREATOR.createFromParcel(source))
                }
            }
            val deprecatedAcknowledged =
                if (source.readInt() == 0) null
                else source.readInt() != 0
            val deprecatedAcknowledgedDateTime = source.readString()
            val deprecatedRequireAcknowledgement =
                if (source.readInt() == 0) null
                else source.readInt() != 0
            // announcementId!! relies on the id having been written as a non-null string; the
            // constructor then reruns init.
            return Announcement(
                announcementId!!,
                date,
                title,
                body,
                message,
                attachments,
                acknowledgementType,
                acknowledgementLockoutPeriodSeconds,
                acknowledgement,
                responseCustomFieldDefinitions,
                deprecatedAcknowledged,
                deprecatedAcknowledgedDateTime,
                deprecatedRequireAcknowledgement,
            )
        }

        /**
         * Called by the framework to size arrays of announcements; entries start as null.
         */
        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls<Announcement>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Announcement> = Creator()
    }
}
