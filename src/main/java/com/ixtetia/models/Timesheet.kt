/*
 * Holds one timesheet as Moshi reads it from JSON, and carries it between Android components as a
 * Parcelable, together with nested types for approvals, asset identities, custom fields, tasks,
 * time clock events and work order tasks. A sheet is either hour based, where durationHours less
 * totalBreakHours is the worked time, or time based, where a start and an end time of day are
 * parsed and the gap between them is used; start and end fall back to the employee-specified times
 * when blank. The duration, time range and direct-approval methods all branch on useTime and treat
 * a null useTime the same as true. Each Parcelable writes its fields in one fixed order and its
 * creator reads them back in that same order, with nullable numbers, booleans, enums and nested
 * objects preceded by a 0 or 1 presence int. The sheet and each of its time clock events can both
 * stand on a timeline through TimelineRepresentable.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.getDurationUpTo
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.enums.TimePeriodMode
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.models.interfaces.ICustomField
import com.ixtetia.models.interfaces.TimelineRepresentable
import com.ixtetia.models.validation.CustomFieldRules
import com.ixtetia.sorting.Sortable
import com.ixtetia.sorting.sorted
import com.ixtetia.validation.models.MutableValidatable
import com.ixtetia.validation.models.ValidationModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is a nullable var with a default, so a generated Moshi adapter leaves absent JSON
 * keys at those defaults. The order of these constructor properties is also the order used by
 * writeToParcel and the Parcel constructor, and equals and hashCode list them one by one, so a new
 * property has to be added in all four places.
 */
@JsonClass(generateAdapter = true)
data class Timesheet(
    var timesheetId: String? = "",
    var employeeId: String? = "",
    var employeeName: String? = "",
    var projectId: String? = "",
    var projectName: String? = "",
    var projectWorkOrderId: String? = "",
    var workOrderName: String? = "",
    var roleId: String? = "",
    var roleName: String? = "",
    var departmentId: String? = "",
    var departmentName: String? = "",
    var locationId: String? = "",
    var locationName: String? = "",
    var shiftTypeId: String? = "",
    var shiftTypeName: String? = "",
    var date: String? = "",
    var useTime: Boolean? = false,
    var durationHours: Float? = null,
    var startTimeOfDay: String? = null,
    var endTimeOfDay: String? = null,
    var breaks: List<Break>? = arrayListOf(),
    var tasks: List<Task>? = arrayListOf(),
    var workOrderTasks: List<WorkOrderTask>? = arrayListOf(),
    var notes: String? = "",
    var status: String? = "",
    var approvals: List<Approval>? = arrayListOf(),
    var publicHolidayWorked: Boolean? = null,
    var timeClockEvents: List<TimesheetTimeClockEvent>? = arrayListOf(),
    var customFields: List<CustomField>? = null,
    var assets: List<AssetMeasurementDto>? = null,
    var totalBreakHours: Float? = null,
    var allowEditing: Boolean? = false,
    var submittedDateTime: String? = "",
    var lastUpdated: String? = "",

    var employeeSpecifiedStartTimeOfDay: String? = null,
    var employeeSpecifiedEndTimeOfDay: String? = null,

    ) : Parcelable, TimelineRepresentable {

    // Builds a copy whose nested lists are new lists of new elements, made by each element's copy
    // or clone, so that changing a Task or WorkOrderTask var on the copy leaves the original sheet
    // alone. Callers can pass their own list for any parameter to replace it outright.
    // customFields comes back as a read-only list while the other lists are mutable, and a copied
    // CustomField still shares its value object.
    fun clone(
        breaks: List<Break>? = this.breaks?.map { it.copy() }?.toMutableList(),
        tasks: List<Task>? = this.tasks?.map { it.copy() }?.toMutableList(),
        workOrderTasks: List<WorkOrderTask>? = this.workOrderTasks?.map { it.copy() }?.toMutableList(),
        approvals: List<Approval>? = this.approvals?.map { it.copy() }?.toMutableList(),
        timeClockEvents: List<TimesheetTimeClockEvent>? = this.timeClockEvents?.map { it.clone() }?.toMutableList(),
        customFields: List<CustomField>? = this.customFields?.map { it.copy() }?.toList(),
    )
            : Timesheet {
        // The data class copy is shallow, so only the lists passed in here are fresh; assets is
        // not among them and stays the same list instance as on the original.
        return this.copy(
            breaks = breaks,
            tasks = tasks,
            workOrderTasks = workOrderTasks,
            approvals = approvals,
            timeClockEvents = timeClockEvents,
            customFields = customFields
        )
    }

    // Rebuilds a sheet from a Parcel written by writeToParcel and must consume its values in
    // exactly that order: sixteen strings, then useTime and durationHours, the two times of day,
    // the lists, and the trailing scalars and strings.
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        if (parcel.readInt() == 0) {
            null
        } else {
            // A present boolean takes two ints, the 1 presence flag and then 1 for true or 0 for
            // false; a null takes only the 0 flag.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // For a present float the flag is followed by the float itself, so a null
            // durationHours costs a single int.
            parcel.readFloat()
        },
        parcel.readString(),
        parcel.readString(),

        if (parcel.readInt() == 0) {
            null
        } else {
            // After the presence flag comes the element count written by writeToParcel, which
            // decides how many Break records are read; an empty list round-trips as an empty list,
            // a null one as null.
            val listSize = parcel.readInt()
            val list = mutableListOf<Break>()
            for (i in 0 until listSize) {
                // Break's creator has to read exactly what Break.writeToParcel wrote, or every
                // field after this list is read from the wrong position.
                list.add(Break.CREATOR.createFromParcel(parcel))
            }
            list

        },

        if (parcel.readInt() == 0) {
            null
        } else {
            val listSize = parcel.readInt()
            val list = mutableListOf<Task>()
            for (i in 0 until listSize) {
                list.add(Task.CREATOR.createFromParcel(parcel))
            }
            list

        },

        if (parcel.readInt() == 0) {
            null
        } else {
            val listSize = parcel.readInt()
            val list = mutableListOf<WorkOrderTask>()
            for (i in 0 until listSize) {
                list.add(WorkOrderTask.CREATOR.createFromParcel(parcel))
            }
            list

        },
        parcel.readString(),
        parcel.readString(),


        if (parcel.readInt() == 0) {
            null
        } else {
            val listSize = parcel.readInt()
            val list = mutableListOf<Approval>()
            for (i in 0 until listSize) {
                list.add(Approval.CREATOR.createFromParcel(parcel))
            }
            list

        },

        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val listSize = parcel.readInt()
            val list = mutableListOf<TimesheetTimeClockEvent>()
            for (i in 0 until listSize) {
                list.add(TimesheetTimeClockEvent.CREATOR.createFromParcel(parcel))
            }
            list

        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val listSize = parcel.readInt()
            val list = mutableListOf<CustomField>()
            for (i in 0 until listSize) {
                list.add(CustomField.CREATOR.createFromParcel(parcel))
            }
            list

        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val listSize = parcel.readInt()
            val list = mutableListOf<AssetMeasurementDto>()
            for (i in 0 until listSize) {
                // Asset measurements are read with the kotlinx.parcelize creator of
                // AssetMeasurementDto, matching the per-element writeToParcel calls on the writing
                // side.
                list.add(parcelableCreator<AssetMeasurementDto>().createFromParcel(parcel))
            }
            list

        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readFloat()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            // allowEditing is the last flagged value; the four plain strings after it are
            // submittedDateTime, lastUpdated and the two employee-specified times, in the order
            // they are written.
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),

        parcel.readString(),
        parcel.readString(),

        ) {

    }

    // Returns a display text for the worked time. In hour mode it is durationHours less
    // totalBreakHours, for example 8.0 and 0.5 give "7.50 hours", or an empty string when
    // durationHours is null. In time mode it is the span between start and end less
    // totalBreakHours, or "?" when either end is missing or unreadable. The number is formatted
    // with the default locale.
    fun getDuration(): String {
        return if (useTime == false) {
            if (durationHours != null) {
                "%.2f hours".format(durationHours!!.minus(totalBreakHours ?: 0F))
            } else ""
        } else {
            // Here useTime is true or null, so getTime returns a non-null range; a "?" in it means
            // a start or end could not be converted, and the method returns "?" without parsing.
            val time = getTime()

            if (time?.contains("?") != true) {
                val startTime = getStartTime()
                val endTime = getEndTime()


                // Parsing uses the resolved start and end, so employee-specified times stand in
                // for blank scheduled ones, just as they do in getTime.
                val start =
                    startTime?.let {
                        it.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    }
                val end =
                    endTime?.let {
                        it.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    }


                // If either parse yields null this block is skipped and execution falls through to
                // the "?" result.
                if (start != null && end != null) {
                    // A start after the end means the shift runs past midnight
                    val duration = timeBetween(start, end, TimeUnit.HOURS).let {
                        if (!start.after(end)) {
                            it
                        } else {
                            // When the hour span between a late start and an early end comes back
                            // as, say, 16, the shift length is taken as abs(24 - 16) = 8 before
                            // the break hours are subtracted.
                            abs(24 - it)
                        }
                    }.minus(totalBreakHours ?: 0F)
                    return "%.2f hours".format(duration)
                }
            }
            "?"
        }
    }

    // Returns the worked hours as a number. Unlike getDuration, time mode uses only the scheduled
    // startTimeOfDay and endTimeOfDay, with no employee-specified fallback, and subtracts each
    // break's own span instead of totalBreakHours. It returns 0 when either scheduled time is null
    // or cannot be parsed.
    fun getCalculatedDuration(): Float {
        if (useTime != false) {
            startTimeOfDay?.let { startTimeOfDay ->
                endTimeOfDay?.let { endTimeOfDay ->
                    val startDate = startTimeOfDay.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    val endDate = endTimeOfDay.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                    if (startDate != null && endDate != null) {
                        var duration = startDate.getDurationUpTo(endDate)

                        // A null breaks list subtracts nothing. With a 9 hour span and breaks of
                        // 0.5 and 0.25 hours the result is 8.25.
                        breaks?.forEach {
                            val startTime = it.startTimeOfDay?.let { text ->
                                text.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                            }

                            val endTime = it.endTimeOfDay?.let { text ->
                                text.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                            }

                            // A break whose start or end is missing or unparseable is skipped
                            // rather than failing the whole sum.
                            if (startTime != null && endTime != null) {
                                duration -= startTime.getDurationUpTo(endTime)
                            }
                        }

                        return duration
                    }
                }
            }
        } else {
            // Hour mode: a null durationHours or totalBreakHours counts as 0, so both null gives
            // 0.
            return (durationHours ?: 0f) - (totalBreakHours ?: 0f)
        }

        return 0f
    }

    // Builds the "start  -  end" display range in time mode, with two spaces on each side of the
    // dash, and returns null in hour mode. Each side becomes "?" when its time is null or
    // convertToFormat returns null, for example "08:00  -  ?" when only a start is known;
    // getDuration and getCanApproveDirectly rely on that marker.
    fun getTime(): String? {
        return if (useTime != false) {
            val displayStart = getStartTime()?.convertToFormat(
                DateRegex.ServerTimeRegex,
                DateFormat.DisplayTimeFormat
            ) ?: "?"
            val displayEnd = getEndTime()?.convertToFormat(
                DateRegex.ServerTimeRegex,
                DateFormat.DisplayTimeFormat
            ) ?: "?"
            "${displayStart}  -  $displayEnd"

        } else {
            null
        }
    }

    // A null or blank scheduled start falls back to the employee-specified start, which may itself
    // be null.
    fun getStartTime(): String? {
        if (startTimeOfDay.isNullOrBlank()) {
            return employeeSpecifiedStartTimeOfDay
        }

        return startTimeOfDay
    }

    // Mirrors getStartTime for the end of the shift.
    fun getEndTime(): String? {
        if (endTimeOfDay.isNullOrBlank()) {
            return employeeSpecifiedEndTimeOfDay
        }

        return endTimeOfDay
    }

    // True only in time mode and only when both start and end could be converted for display;
    // hour-mode sheets, where getTime is null, always give false.
    fun getCanApproveDirectly(): Boolean {
        val time = getTime()
        return time != null && !time.contains("?")
    }

    // Compares every constructor property, including the two employee-specified times checked
    // after the main chain. Any object that is not a Timesheet is unequal.
    override fun equals(other: Any?): Boolean {
        if (other is Timesheet) {
            // Custom fields are compared irrespective of their order
            val identical = other.timesheetId == this.timesheetId
                    && other.employeeId == this.employeeId
                    && other.employeeName == this.employeeName
                    && other.projectId == this.projectId
                    && other.projectName == this.projectName
                    && other.projectWorkOrderId == this.projectWorkOrderId
                    && other.workOrderName == this.workOrderName
                    && other.roleId == this.roleId
                    && other.roleName == this.roleName
                    && other.departmentId == this.departmentId
                    && other.departmentName == this.departmentName
                    && other.locationId == this.locationId
                    && other.locationName == this.locationName
                    && other.shiftTypeId == this.shiftTypeId
                    && other.shiftTypeName == this.shiftTypeName
                    && other.date == this.date
                    && other.useTime == this.useTime
                    && other.durationHours == this.durationHours
                    && other.startTimeOfDay == this.startTimeOfDay
                    && other.endTimeOfDay == this.endTimeOfDay
                    && other.breaks == this.breaks
                    && other.tasks == this.tasks
                    && other.workOrderTasks == this.workOrderTasks
                    && other.notes == this.notes
                    && other.status == this.status
                    && other.approvals == this.approvals
                    && other.publicHolidayWorked == this.publicHolidayWorked
                    && other.timeClockEvents == this.timeClockEvents
                    && other.customFields?.sorted() == this.customFields?.sorted()
                    && other.assets == this.assets
                    && other.totalBreakHours == this.totalBreakHours
                    && other.allowEditing == this.allowEditing
                    && other.submittedDateTime == this.submittedDateTime
                    && other.lastUpdated == this.lastUpdated


            // Kept consistent with hashCode, which hashes the same properties; a property added to
            // one of the two has to be added to the other.
            return identical
                    && other.employeeSpecifiedStartTimeOfDay == this.employeeSpecifiedStartTimeOfDay
                    && other.employeeSpecifiedEndTimeOfDay == this.employeeSpecifiedEndTimeOfDay
        }

        return false
    }

    // Standard 31-multiplier hash over the same properties as equals, so equal sheets hash
    // equally.
    override fun hashCode(): Int {
        var result = timesheetId?.hashCode() ?: 0
        result = 31 * result + (employeeId?.hashCode() ?: 0)
        result = 31 * result + (employeeName?.hashCode() ?: 0)
        result = 31 * result + (projectId?.hashCode() ?: 0)
        result = 31 * result + (projectName?.hashCode() ?: 0)
        result = 31 * result + (projectWorkOrderId?.hashCode() ?: 0)
        result = 31 * result + (workOrderName?.hashCode() ?: 0)
        result = 31 * result + (roleId?.hashCode() ?: 0)
        result = 31 * result + (roleName?.hashCode() ?: 0)
        result = 31 * result + (departmentId?.hashCode() ?: 0)
        result = 31 * result + (departmentName?.hashCode() ?: 0)
        result = 31 * result + (locationId?.hashCode() ?: 0)
        result = 31 * result + (locationName?.hashCode() ?: 0)
        result = 31 * result + (shiftTypeId?.hashCode() ?: 0)
        result = 31 * result + (shiftTypeName?.hashCode() ?: 0)
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (useTime?.hashCode() ?: 0)
        result = 31 * result + (durationHours?.hashCode() ?: 0)
        result = 31 * result + (startTimeOfDay?.hashCode() ?: 0)
        result = 31 * result + (endTimeOfDay?.hashCode() ?: 0)
        result = 31 * result + (breaks?.hashCode() ?: 0)
        result = 31 * result + (tasks?.hashCode() ?: 0)
        result = 31 * result + (workOrderTasks?.hashCode() ?: 0)
        result = 31 * result + (notes?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (approvals?.hashCode() ?: 0)
        result = 31 * result + (publicHolidayWorked?.hashCode() ?: 0)
        result = 31 * result + (timeClockEvents?.hashCode() ?: 0)
        // The custom fields are hashed after sorting, matching the order-insensitive comparison in
        // equals; hashing them unsorted would give equal sheets different hashes.
        result = 31 * result + (customFields?.sorted()?.hashCode() ?: 0)
        result = 31 * result + (assets?.hashCode() ?: 0)
        result = 31 * result + (totalBreakHours?.hashCode() ?: 0)
        result = 31 * result + (allowEditing?.hashCode() ?: 0)
        result = 31 * result + (submittedDateTime?.hashCode() ?: 0)
        result = 31 * result + (lastUpdated?.hashCode() ?: 0)
        result = 31 * result + (employeeSpecifiedStartTimeOfDay?.hashCode() ?: 0)
        result = 31 * result + (employeeSpecifiedEndTimeOfDay?.hashCode() ?: 0)
        return result
    }

    // Float.toString of the calculated hours, so 7.5 hours shows as "7.5" and a sheet with no
    // usable times shows "0.0".
    override val displayDuration: String get() {
        return getCalculatedDuration().toString()
    }

    // Uses the first time clock event's timestamp. When there are no events or that timestamp is
    // null, it joins date and startTimeOfDay with "T"; joinToString writes a null part as the text
    // null.
    override val timestamp: String? get() {
        val firstTimeEvent = timeClockEvents?.firstOrNull()

        return firstTimeEvent?.timestamp ?: arrayOf(date, startTimeOfDay).joinToString(
            "T"
        )
    }

    // A null event list is exposed as an empty list so timeline code need not check for null.
    override val timelineCardEvents: List<TimesheetTimeClockEvent> get() {
        return timeClockEvents ?: emptyList()
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the contract for the Parcel constructor above; reordering,
    // adding or removing a write without mirroring it there misreads every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timesheetId)
        dest.writeString(employeeId)
        dest.writeString(employeeName)
        dest.writeString(projectId)
        dest.writeString(projectName)
        dest.writeString(projectWorkOrderId)
        dest.writeString(workOrderName)
        dest.writeString(roleId)
        dest.writeString(roleName)
        dest.writeString(departmentId)
        dest.writeString(departmentName)
        dest.writeString(locationId)
        dest.writeString(locationName)
        dest.writeString(shiftTypeId)
        dest.writeString(shiftTypeName)
        dest.writeString(date)
        // A nullable boolean is written as a presence int followed, when present, by 1 or 0.
        if (useTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (useTime!!) 1 else 0)
        }
        if (durationHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(durationHours!!)
        }
        dest.writeString(startTimeOfDay)
        dest.writeString(endTimeOfDay)

        // Each list is written as a presence int, then its size, then every element's own parcel
        // data, which is the layout the constructor loops over.
        if (breaks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(breaks!!.size)
            breaks!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (tasks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tasks!!.size)
            tasks!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (workOrderTasks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(workOrderTasks!!.size)
            workOrderTasks!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeString(notes)
        dest.writeString(status)

        if (approvals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(approvals!!.size)
            approvals!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (publicHolidayWorked == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (publicHolidayWorked == true) 1 else 0)
        }


        if (timeClockEvents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeClockEvents!!.size)
            timeClockEvents!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (customFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customFields!!.size)
            customFields!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (assets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(assets!!.size)
            assets!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }

        if (totalBreakHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(totalBreakHours!!)
        }

        if (allowEditing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (allowEditing!!) 1 else 0)
        }

        dest.writeString(submittedDateTime)
        dest.writeString(lastUpdated)
        dest.writeString(employeeSpecifiedStartTimeOfDay)
        dest.writeString(employeeSpecifiedEndTimeOfDay)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Timesheet> {
            override fun createFromParcel(parcel: Parcel): Timesheet {
                return Timesheet(parcel)
            }

            override fun newArray(size: Int): Array<Timesheet?> {
                return arrayOfNulls(size)
            }
        }
    }

    // A single approval decision on the sheet; every property is a nullable string, so the parcel
    // holds ten strings in declaration order.
    @JsonClass(generateAdapter = true)
    data class Approval(
        val timesheetApprovalId: String? = "",
        val approverEmployeeId: String? = "",
        val approverUserId: String? = "",
        val approverName: String? = "",
        val approverPosition: String? = "",
        val status: String? = "",
        val reason: String? = "",
        val responseDate: String? = "",
        val responseUserId: String? = "",
        val responseUserDisplayName: String? = "",
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Written in declaration order, which the creator below reads back positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(timesheetApprovalId)
            dest.writeString(approverEmployeeId)
            dest.writeString(approverUserId)
            dest.writeString(approverName)
            dest.writeString(approverPosition)
            dest.writeString(status)
            dest.writeString(reason)
            dest.writeString(responseDate)
            dest.writeString(responseUserId)
            dest.writeString(responseUserDisplayName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Approval> {
                override fun createFromParcel(parcel: Parcel): Approval {
                    // Reads the ten strings in the order they were written; a swap here would
                    // silently put values in the wrong properties.
                    return Approval(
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
                    )
                }

                override fun newArray(size: Int): Array<Approval?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // An asset identity whose id and name are non-null while assetCode is optional.
    @JsonClass(generateAdapter = true)
    data class AssetIdentityDto(
        val id: String,
        val name: String,
        val assetCode: String?,
    ) : Parcelable {

        /**
         * Joins the parts that pass isNeitherNullNorBlank, code first, with " - " between them, so
         * "EX-12" and "Excavator" become "EX-12 - Excavator" and a lone name is shown as is.
         */
        fun getDisplayName(): String {
            return listOf(assetCode, name)
                .filter { it.isNeitherNullNorBlank }
                .joinToString(" - ")
        }

        /**
         * Pairs the id with the combined display name rather than with the bare name.
         */
        fun toIdentityDto(): IdentityDto {
            return IdentityDto(id, getDisplayName())
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(name)
            dest.writeString(assetCode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AssetIdentityDto> {
                override fun createFromParcel(parcel: Parcel): AssetIdentityDto {
                    // The !! on id and name throws NullPointerException if the parcel holds a null
                    // there; writeToParcel always writes the non-null id and name, so only a
                    // parcel in a different layout can trigger it.
                    return AssetIdentityDto(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<AssetIdentityDto?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // A typed custom field whose value is held as Any?. It sorts through Sortable, which equals
    // and hashCode of the sheet use, and builds its own validation rules. Moshi code generation is
    // switched off for it.
    @JsonClass(generateAdapter = false)
    data class CustomField(
        override val dataType: String? = "",
        override var value: Any? = null,
        val name: String? = "",
        override val displayName: String? = "",
        val description: String? = "",
        override val isMandatory: Boolean? = false,
        val options: List<String>? = emptyList(),
        override val order: Int? = 0,
        override val timePeriodMode: TimePeriodMode? = null,
        val preventMultipleEntries: Boolean? = false,
        val inheritTimesheetPeriod: Boolean? = false,
        val timeBased: Boolean? = false,
    ) : Parcelable, Sortable, MutableValidatable, ICustomField {

        /**
         * The arguments are ignored; the rules come from CustomFieldRules for this field alone.
         */
        override fun generate(vararg args: Any?): ValidationModel {
            return CustomFieldRules.generateCustomFieldRules(this)
        }

        /**
         * A null inheritTimesheetPeriod counts as false.
         */
        fun getUseDefaultTime(): Boolean {
            return inheritTimesheetPeriod == true
        }

        /**
         * True only for the StartEndTimes mode; a null mode gives false.
         */
        fun getUseTime(): Boolean {
            return timePeriodMode == TimePeriodMode.StartEndTimes
        }

        fun isTimeBased(): Boolean {
            return timeBased == true
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes in the order the creator reads back; value and options carry their own null
         * handling from Parcel, so they have no presence int.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(dataType)
            // writeValue tags the value with its type, so value has to be a type Parcel can
            // marshal or this call throws.
            dest.writeValue(value)
            dest.writeString(name)
            dest.writeString(displayName)
            dest.writeString(description)
            if (isMandatory == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (isMandatory == true) 1 else 0)
            }
            // writeStringList stores a null list distinctly, so createStringArrayList restores
            // null rather than an empty list.
            dest.writeStringList(options)
            val order = order
            if (order == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(order)
            }
            val timePeriodMode = timePeriodMode
            if (timePeriodMode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The enum is stored by name and restored with valueOf, which throws
                // IllegalArgumentException for a name that no longer exists.
                dest.writeString(timePeriodMode.name)
            }
            if (preventMultipleEntries == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (preventMultipleEntries == true) 1 else 0)
            }
            if (inheritTimesheetPeriod == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (inheritTimesheetPeriod == true) 1 else 0)
            }
            if (timeBased == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (timeBased == true) 1 else 0)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomField> {
                override fun createFromParcel(parcel: Parcel): CustomField {
                    return CustomField(
                        parcel.readString(),
                        parcel.readValue(CustomField::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.createStringArrayList(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else TimePeriodMode.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<CustomField?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // One task entry on the sheet, parcelled as three strings and a flagged float.
    @JsonClass(generateAdapter = true)
    data class Task(
        var taskId: String? = "",
        var startTimeOfDay: String? = null,
        var endTimeOfDay: String? = null,
        var durationHours: Float? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * durationHours uses the same presence-int scheme as the sheet's own floats.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(taskId)
            dest.writeString(startTimeOfDay)
            dest.writeString(endTimeOfDay)
            if (durationHours == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(durationHours!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Task> {
                override fun createFromParcel(parcel: Parcel): Task {
                    return Task(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                    )
                }

                override fun newArray(size: Int): Array<Task?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // One clock event from the time clock. The JSON keys "timestamp" and "description" map to time
    // and eventType. It can stand alone on a timeline as its own single-event card.
    @JsonClass(generateAdapter = true)
    data class TimesheetTimeClockEvent(
        val timeClockEventId: Int? = null,
        val employeeSpecifiedTime: String? = null,
        val interventionRequired: Boolean? = null,
        val fileExists: Boolean? = null,
        val location: Location? = null,
        @Json(name = "timestamp") val time: String? = null,
        @Json(name = "description") val eventType: String? = null,
        val notes: String? = null,
        var fileId: String? = null,
        val costing: Costing? = null,
        val employeeId: String? = null,
    ) : TimelineRepresentable, Parcelable {

        /**
         * Copies the event with a separate Location copy; costing and the other values are shared
         * with the original.
         */
        fun clone(location: Location? = this.location?.copy()): TimesheetTimeClockEvent {
            return copy(location = location)
        }

        /**
         * Combines the date part of the timestamp with the employee-specified time when one
         * exists, otherwise with the timestamp's own time, as "date" + "T" + "time". It returns
         * null when the timestamp is null, either conversion yields null, or a ParseException is
         * thrown.
         */
        fun calculatedEventDateTime(): String? {
            var result: String? = null
            try {
                val datePart = timestamp?.convertToFormat(
                    DateRegex.ServerDateRegex,
                    DateFormat.ServerDateFormat
                )
                if (datePart != null) {
                    // The employee-specified time wins over the recorded clock time whenever it is
                    // non-null.
                    val timePart = (employeeSpecifiedTime ?: timestamp)?.convertToFormat(
                        DateRegex.ServerTimeRegex,
                        DateFormat.ServerTimeFormat
                    )
                    if (timePart != null) {
                        result = datePart + "T" + timePart
                    }
                }
            } catch (e: ParseException) {
                // An unparseable timestamp yields no date time
            }
            return result
        }

        /**
         * Describes how far the event's day lies from the day of referenceDate, as an empty
         * string, "(previous day)", "(N days ago)", "(following day)" or "(+N days)". A null
         * referenceDate returns an empty string straight away.
         */
        fun dayDifferenceStringSince(referenceDate: Date?): String {
            if (referenceDate == null) {
                return ""
            }

            val date = timestamp?.let {
                it.parseDateUsingRegex(DateRegex.ServerDateRegex)
            }

            // Start of the reference day
            val calendar = Calendar.getInstance()
            // Calendar.getInstance works in the default time zone, so the start of day and the day
            // count follow the device's zone.
            calendar.time = referenceDate
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            val dayStart = calendar.time

            // The day count comes from timeBetween against the start of the reference day, and the
            // direction is decided below by comparing the dates, not by the count.
            val days = timeBetween(date, dayStart, TimeUnit.DAYS).toInt()
            // An event two days before the reference day, counted as 2, gives "(2 days ago)", and
            // one counted as 1 after it gives "(following day)". With a null event date the before
            // check fails, so only the count picks the text.
            return when {
                days == 0 -> ""
                date != null && date.before(dayStart) -> {
                    if (days == 1) "(previous day)" else "($days days ago)"
                }
                days == 1 -> "(following day)"
                else -> "(+$days days)"
            }
        }

        /**
         * Despite the interface name this is a clock time for display, taken from the timestamp
         * or, when that is null, the employee-specified time.
         */
        override val displayDuration: String? get() {
            return (timestamp ?: employeeSpecifiedTime)?.convertToFormat(
                DateRegex.ServerTimeRegex,
                DateFormat.DisplayTimeFormat
            )
        }

        /**
         * Only events that need intervention and have a non-blank specified time get a line; am
         * and pm are upper-cased. If the conversion returns null the template prints the text
         * null.
         */
        fun getEmployeeSpecifiedTimeForDisplay(): String? {
            if (interventionRequired == true && !employeeSpecifiedTime.isNullOrBlank()) {
                val formatted = employeeSpecifiedTime.convertToFormat(
                    DateRegex.ServerDateTimeRegex,
                    DateFormat.DisplayTimeFormat
                )?.replace("am", "AM")?.replace("pm", "PM")
                return "Specified time: $formatted"
            }
            return null
        }

        /**
         * Events needing intervention use the "forgot" wording of their type; an unknown eventType
         * gives null in both branches.
         */
        fun getEventActionTitle(): String? {
            return if (interventionRequired == true) {
                TimeClockEventType.getValueOf(eventType)?.forgotDisplayValue
            } else {
                TimeClockEventType.getValueOf(eventType)?.displayValue
            }
        }

        /**
         * A single event is its own card, so the timeline can treat events and sheets alike.
         */
        override val timelineCardEvents: List<TimesheetTimeClockEvent> get() {
            return listOf(this)
        }

        /**
         * The timeline timestamp is the raw time field, the value bound to the JSON "timestamp"
         * key.
         */
        override val timestamp: String? get() {
            return time
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The local vals let the compiler smart-cast the nullable properties for the writes below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            val timeClockEventId = timeClockEventId
            if (timeClockEventId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(timeClockEventId)
            }
            dest.writeString(employeeSpecifiedTime)
            if (interventionRequired == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (interventionRequired == true) 1 else 0)
            }
            if (fileExists == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (fileExists == true) 1 else 0)
            }
            val location = location
            if (location == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Nested objects are flagged and then write their own fields; Location is read
                // back with the parcelize creator and Costing with its CREATOR.
                location.writeToParcel(dest, flags)
            }
            dest.writeString(time)
            dest.writeString(eventType)
            dest.writeString(notes)
            dest.writeString(fileId)
            val costing = costing
            if (costing == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                costing.writeToParcel(dest, flags)
            }
            dest.writeString(employeeId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TimesheetTimeClockEvent> {
                override fun createFromParcel(parcel: Parcel): TimesheetTimeClockEvent {
                    // Reads in write order; the Costing check tests for a nonzero flag, which
                    // matches the 1 written for a present costing.
                    return TimesheetTimeClockEvent(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcelableCreator<Location>().createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) Costing.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<TimesheetTimeClockEvent?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    // One work-order task entry, with the same parcel layout as Task but a name in place of an id.
    @JsonClass(generateAdapter = true)
    data class WorkOrderTask(
        var taskName: String? = "",
        var startTimeOfDay: String? = null,
        var endTimeOfDay: String? = null,
        var durationHours: Float? = null,
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same layout as Task: three strings, then a presence int and the float when durationHours
         * is set.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(taskName)
            dest.writeString(startTimeOfDay)
            dest.writeString(endTimeOfDay)
            if (durationHours == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(durationHours!!)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WorkOrderTask> {
                override fun createFromParcel(parcel: Parcel): WorkOrderTask {
                    return WorkOrderTask(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                    )
                }

                override fun newArray(size: Int): Array<WorkOrderTask?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
