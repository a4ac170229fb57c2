/*
 * Holds a time range or duration together with an attached value. Moshi serializes it through a
 * generated adapter, Android passes it in Parcels, and validation checks it using rules built from
 * the instance.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable

import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.models.validation.TimeBasedCustomFieldValueRules
import com.ixtetia.validation.models.MutableValidatable
import com.ixtetia.validation.models.ValidationModel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeBasedCustomFieldValue(
        var startTimeOfDay: String?,
        var endTimeOfDay: String?,
        var durationHours: Float?,
        var value: Any?
) : Parcelable, MutableValidatable {

    /**
     * True when durationHours is set, even to 0f, or when both times are non-blank; a start time
     * without an end time does not count.
     */
    val hasTime: Boolean
        get() = durationHours != null ||
                (startTimeOfDay.isNeitherNullNorBlank && endTimeOfDay.isNeitherNullNorBlank)

    override fun generate(vararg args: Any?): ValidationModel {
        return TimeBasedCustomFieldValueRules.generateTimeBasedCustomFieldValueRules(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTimeOfDay)
        parcel.writeString(endTimeOfDay)
        // Parcel cannot hold a null Float, so a leading 0/1 flag records whether one follows.
        // createFromParcel reads that flag first, so the write order here must match the read
        // order there field by field.
        if (durationHours == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(durationHours!!)
        }
        // writeValue tags the value with its type, and readValue restores it using this class's
        // class loader.
        parcel.writeValue(value)
    }

    class Creator : Parcelable.Creator<TimeBasedCustomFieldValue> {
        override fun createFromParcel(parcel: Parcel): TimeBasedCustomFieldValue {
            return TimeBasedCustomFieldValue(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    parcel.readValue(TimeBasedCustomFieldValue::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<TimeBasedCustomFieldValue?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeBasedCustomFieldValue> = Creator()
    }
}
