/*
 * Carries one scheduled work entry from JSON and moves it between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor form one pair: every field is
 * written and read back in the same fixed order. Nullable Floats and the breaks list get an Int
 * flag first, 0 for null and 1 for present. convertToCosting copies the paired id and name fields
 * into a Costing, and dayDifferenceStringSince turns the date string into a relative day label.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimePeriodMode
import com.squareup.moshi.JsonClass
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
data class WorkSchedule(
    val workScheduleId: String? = null,
    val date: String? = null,
    val durationHours: Float? = null,
    val totalBreakHours: Float? = null,
    val endTimeOfDay: String? = null,
    val startTimeOfDay: String? = null,
    val departmentName: String? = null,
    val timePeriodMode: String? = null,
    val locationName: String? = null,
    val shiftTypeName: String? = null,
    val roleName: String? = null,
    val projectName: String? = null,
    var projectWorkOrderName: String? = null,
    val entryType: String? = null,
    val inputType: String? = null,
    val breaks: List<Break>? = null,
    val notes: String? = null,
    val projectId: String? = null,
    val roleId: String? = null,
    val locationId: String? = null,
    val departmentId: String? = null,
    var projectWorkOrderId: String? = null,
    val shiftTypeId: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkSchedule> = object : Parcelable.Creator<WorkSchedule> {
            override fun createFromParcel(source: Parcel): WorkSchedule = WorkSchedule(source)
            override fun newArray(size: Int): Array<WorkSchedule?> = arrayOfNulls(size)
        }
    }

    /**
     * This is false only when timePeriodMode equals exactly TimePeriodMode.Duration.name. A null
     * or unrecognised mode gives true.
     */
    val useTime: Boolean
        get() = timePeriodMode == TimePeriodMode.StartEndTimes.name || timePeriodMode !=
                TimePeriodMode.Duration.name

    override fun describeContents() = 0

    fun convertToCosting(): Costing {
        return Costing(
            projectId = projectId,
            projectName = projectName,
            roleId = roleId,
            roleName = roleName,
            locationId = locationId,
            locationName = locationName,
            departmentId = departmentId,
            departmentName = departmentName,
            projectWorkOrderId = projectWorkOrderId,
            projectWorkOrderName = projectWorkOrderName,
            shiftTypeId = shiftTypeId,
            shiftTypeName = shiftTypeName
        )
    }

    /**
     * The reference date is cut to midnight so its time of day does not change the count. workDate
     * is null when date is null.
     */
    fun dayDifferenceStringSince(referenceDate: Date): String {
        val workDate = date?.parseDateUsingRegex(DateRegex.ServerDateRegex)

        // Start of the reference day
        val today = Calendar.getInstance().apply {
            time = referenceDate
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        // The count is cut to an Int, and the label below uses it as a day count.
        val days = timeBetween(workDate, today, TimeUnit.DAYS).toInt()

        // The count gives the size of the gap and workDate.before(today) gives its direction. For
        // example, 3 with a past workDate gives "(3 days ago)", and 1 with a later workDate gives
        // "(Tomorrow)".
        return when {
            days == 0 -> "(Today)"
            workDate?.before(today) == true -> if (days == 1) "(Yesterday)" else "($days days ago)"
            else -> if (days == 1) "(Tomorrow)" else "(in $days days)"
        }
    }

    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The write order must stay the same as the constructor's read order. Adding, removing or
        // reordering a field on only one side shifts every later read.
        writeString(workScheduleId)
        writeString(date)
        // writeFloat cannot carry null, so a flag comes first. The constructor reads the Float
        // only when the flag is not 0.
        if (durationHours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(durationHours)
        }
        if (totalBreakHours == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(totalBreakHours)
        }
        writeString(endTimeOfDay)
        writeString(startTimeOfDay)
        writeString(departmentName)
        writeString(timePeriodMode)
        writeString(locationName)
        writeString(shiftTypeName)
        writeString(roleName)
        writeString(projectName)
        writeString(projectWorkOrderName)
        writeString(entryType)
        writeString(inputType)
        // The layout is a presence flag, then the size, then for each element its own flag
        // followed by Break's own parcel data.
        if (breaks == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(breaks.size)
            for (item: Break? in breaks) {
                if (item == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    item.writeToParcel(this, flags)
                }
            }
        }
        writeString(notes)
        writeString(projectId)
        writeString(roleId)
        writeString(locationId)
        writeString(departmentId)
        writeString(projectWorkOrderId)
        writeString(shiftTypeId)
    }

    /**
     * Arguments are read in constructor-parameter order, which is the same order writeToParcel
     * writes them in.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // A 0 flag gives a null element. The List is cast to List<Break> without checking its
            // elements.
            if (parcel.readInt() == 0) null else Break.CREATOR.createFromParcel(parcel)
        } as List<Break>,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

}
