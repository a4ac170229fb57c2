/*
 * Models a configurable custom field (type, display text, options, mandatory flag, order, current
 * value and time-period settings) and carries it between Android components through a hand-written
 * Parcel format. writeToParcel and the nested Creator must stay in step: both walk the fields in
 * constructor order, and each nullable Boolean, Int or enum is written as a presence flag followed
 * by its value. The field also builds its own validation rules through CustomFieldRules and can be
 * copied into a Timesheet.CustomField.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.interfaces.ICustomField
import com.ixtetia.models.validation.CustomFieldRules
import com.ixtetia.sorting.Sortable
import com.ixtetia.validation.models.MutableValidatable
import com.ixtetia.validation.models.ValidationModel
import com.squareup.moshi.JsonClass

/**
 * Moshi generates no adapter for this class.
 */
@JsonClass(generateAdapter = false)
data class CustomField (
    val customFieldId: String? = null,
    override val dataType: String? = null,
    val name: String? = null,
    override val displayName: String? = null,
    val description: String? = null,
    val enabled: Boolean? = null,
    val options: MutableList<String>? = null,
    override val isMandatory: Boolean? = null,
    override val order: Int? = null,
    override var value: Any? = null,
    override var timePeriodMode: TimePeriodMode? = null,
    val preventMultipleEntries: Boolean? = false,
    val inheritTimesheetPeriod: Boolean? = false,
    val timeBased: Boolean? = false
) : Parcelable, Sortable, MutableValidatable, ICustomField {
    /**
     * The vararg args are ignored, and the whole instance is passed to CustomFieldRules.
     */
    override fun generate(vararg args: Any?): ValidationModel { return CustomFieldRules.generateCustomFieldRules(this) }

    fun getTimesheetCustomField(): Timesheet.CustomField {
        // Arguments are positional, so their order must match the parameters of
        // Timesheet.CustomField; customFieldId and enabled are not carried over.
        return Timesheet.CustomField(
            dataType, value, name, displayName, description, isMandatory, options, order, timePeriodMode, preventMultipleEntries, inheritTimesheetPeriod, timeBased
        )
    }

    fun isTimeBased(): Boolean {
        // A null timeBased counts as false.
        return timeBased == true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customFieldId)
        parcel.writeString(dataType)
        parcel.writeString(name)
        parcel.writeString(displayName)
        parcel.writeString(description)
        // The presence flag comes first: enabled = false writes 1 then 0, while null writes only
        // 0.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeStringList(options)
        if (isMandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMandatory) 1 else 0)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
        // Parcel.writeValue accepts only types it knows how to marshal, and any other type throws
        // at runtime.
        parcel.writeValue(value)
        if (timePeriodMode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name, and the reader restores it with
            // TimePeriodMode.valueOf.
            parcel.writeString(timePeriodMode!!.name)
        }
        if (preventMultipleEntries == null) {
            parcel.writeInt(0)}
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (preventMultipleEntries) 1 else 0)
        }
        if (inheritTimesheetPeriod == null) {
            parcel.writeInt(0)}
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (inheritTimesheetPeriod) 1 else 0)
        }
        if (timeBased == null) {
            parcel.writeInt(0)}
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (timeBased == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CustomField> {
        // Each nullable value is preceded by a presence flag (0 = null)
        override fun createFromParcel(parcel: Parcel): CustomField {
            // Fields are read in exactly the order writeToParcel wrote them, with each flag
            // consumed before its value; changing one side without the other shifts every later
            // read.
            return CustomField(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readValue(CustomField::class.java.classLoader),
                if (parcel.readInt() == 0) null else TimePeriodMode.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CustomField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomField> = Creator()
    }
}
