/*
 * Moves one roster entry between JSON, through a Moshi-generated adapter, and an Android Parcel,
 * so it can travel in an Intent or Bundle. writeToParcel writes every property in declaration
 * order, and createFromParcel in the companion CREATOR reads them back in exactly that order, so
 * any change to one must be mirrored in the other. Nullable numbers, booleans, nested objects and
 * the custom field list are preceded by an int presence flag, and lists carry an element count.
 * Nested objects and list elements are written and read by their own type's writeToParcel and
 * CREATOR, and shiftOfferState travels as its enum constant name.
 */
package com.ixtetia.models.dtos

import android.os.Parcel
import android.os.Parcelable
import com.ixtetia.enums.ShiftOfferState
import com.ixtetia.models.CustomField
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the JSON adapter at compile time, with the property names as the
 * JSON keys; a non-null property without a default must be present in the JSON, or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class RosterEntryV3Dto(
    val rosterEntryId: String,
    val organizationId: String,
    val date: String,
    val dayIndex: Int?,
    val status: String,
    val responseReason: String?,
    val responseDateTime: String?,
    val employee: IdentityDto?,
    val position: IdentityDto?,
    val role: IdentityDto?,
    val project: IdentityDto?,
    val projectWorkOrder: IdentityDto?,
    val location: IdentityDto?,
    val department: IdentityDto?,
    val shiftType: IdentityDto?,
    val roster: IdentityDto?,
    val timePeriodMode: String,
    val startTimeOfDay: String?,
    val endTimeOfDay: String?,
    val durationHours: Double?,
    val notes: String?,
    val customFieldsDto: List<CustomField>?,
    val sourceType: String,
    val leaveApplicationId: String,
    val breaks: List<RosterEntryBreakV3Dto>,
    val history: List<RosterEntryLogEventV3Dto>,
    val noUnderlyingSchedule: Boolean?,
    val isDeleted: Boolean,
    val workedHours: Double,
    val totalHours: Double,
    val breakHours: Double,
    val isOverflowEntry: Boolean,
    val publicHolidayWorked: Boolean?,
    val shiftOfferState: ShiftOfferState
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<RosterEntryV3Dto> {
        // Nullable values are preceded by a presence flag (0 = null, otherwise present)
        override fun createFromParcel(parcel: Parcel): RosterEntryV3Dto {
            // The non-null assertion holds for parcels produced by writeToParcel, because these
            // properties are non-null; a read out of step with the writer fails here with a
            // NullPointerException.
            val rosterEntryId = parcel.readString()!!
            val organizationId = parcel.readString()!!
            val date = parcel.readString()!!
            // The flag is read first and the value only when the flag is non-zero; for example,
            // dayIndex 3 is written as 1 then 3, while null is written as the single int 0.
            val dayIndex = if (parcel.readInt() == 0) null else parcel.readInt()
            val status = parcel.readString()!!
            // Nullable strings need no flag, because Parcel string writes and reads encode null
            // themselves.
            val responseReason = parcel.readString()
            val responseDateTime = parcel.readString()
            // The nested object's fields sit inline in this same parcel with no class name, so the
            // matching CREATOR must be called directly, in the same order the writer used.
            val employee = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val position = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val role = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val project = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val projectWorkOrder = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val location = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val department = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val shiftType = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val roster = if (parcel.readInt() == 0) null else IdentityDto.CREATOR.createFromParcel(parcel)
            val timePeriodMode = parcel.readString()!!
            val startTimeOfDay = parcel.readString()
            val endTimeOfDay = parcel.readString()
            val durationHours = if (parcel.readInt() == 0) null else parcel.readDouble()
            val notes = parcel.readString()
            val customFields: ArrayList<CustomField>?
            if (parcel.readInt() == 0) {
                customFields = null
            } else {
                val customFieldCount = parcel.readInt()
                val customFieldList = ArrayList<CustomField>(customFieldCount)
                var customFieldIndex = 0
                // Reads exactly the count that was written, so the parcel position lands on
                // sourceType afterwards.
                while (customFieldIndex != customFieldCount) {
                    customFieldList.add(CustomField.CREATOR.createFromParcel(parcel))
                    customFieldIndex++
                }
                customFields = customFieldList
            }
            val sourceType = parcel.readString()!!
            val leaveApplicationId = parcel.readString()!!
            // breaks and history are non-null, so they carry only a count with no presence flag.
            val breakCount = parcel.readInt()
            val breakList = ArrayList<RosterEntryBreakV3Dto>(breakCount)
            var breakIndex = 0
            while (breakIndex != breakCount) {
                breakList.add(RosterEntryBreakV3Dto.CREATOR.createFromParcel(parcel))
                breakIndex++
            }
            val historyCount = parcel.readInt()
            val historyList = ArrayList<RosterEntryLogEventV3Dto>(historyCount)
            var historyIndex = 0
            while (historyIndex != historyCount) {
                historyList.add(RosterEntryLogEventV3Dto.CREATOR.createFromParcel(parcel))
                historyIndex++
            }
            // A nullable Boolean takes two ints, the presence flag and then 1 or 0; any non-zero
            // second int reads as true.
            val noUnderlyingSchedule = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isDeleted = parcel.readInt() != 0
            val workedHours = parcel.readDouble()
            val totalHours = parcel.readDouble()
            val breakHours = parcel.readDouble()
            val isOverflowEntry = parcel.readInt() != 0
            val publicHolidayWorked: Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // shiftOfferState is read inside the argument list, and Kotlin evaluates arguments
            // left to right, so this read comes last, after publicHolidayWorked, matching the
            // writer. valueOf throws IllegalArgumentException if the name matches no constant.
            return RosterEntryV3Dto(rosterEntryId, organizationId, date, dayIndex, status, responseReason, responseDateTime, employee, position, role, project, projectWorkOrder, location, department, shiftType, roster, timePeriodMode, startTimeOfDay, endTimeOfDay = endTimeOfDay, durationHours = durationHours, notes = notes, customFieldsDto = customFields, sourceType = sourceType, leaveApplicationId = leaveApplicationId, breaks = breakList, history = historyList, noUnderlyingSchedule = noUnderlyingSchedule, isDeleted = isDeleted, workedHours = workedHours, totalHours = totalHours, breakHours = breakHours, isOverflowEntry = isOverflowEntry, publicHolidayWorked = publicHolidayWorked, shiftOfferState = ShiftOfferState.valueOf(parcel.readString()!!))
        }

        /**
         * Lets the framework allocate typed arrays when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<RosterEntryV3Dto?> {
            return arrayOfNulls<RosterEntryV3Dto>(size);
        }
    }

    /**
     * Reports no special contents, such as file descriptors, in the flattened form.
     */
    override fun describeContents(): Int {
        return 0;
    }

    /**
     * The flags argument is passed unchanged to every nested writeToParcel call.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.rosterEntryId);
        out.writeString(this.organizationId);
        out.writeString(this.date);
        
        // Because dayIndex is a val, the null check smart-casts it, so writeInt receives a plain
        // Int.
        if (this.dayIndex == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.dayIndex);
        }
        out.writeString(this.status);
        out.writeString(this.responseReason);
        out.writeString(this.responseDateTime);
        
        // The same flag-then-fields pattern repeats for all nine nested IdentityDto properties, in
        // the order createFromParcel reads them.
        if (this.employee == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.employee.writeToParcel(out, flags);
        }
        
        if (this.position == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.position.writeToParcel(out, flags);
        }
        
        if (this.role == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.role.writeToParcel(out, flags);
        }
        
        if (this.project == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.project.writeToParcel(out, flags);
        }
        
        if (this.projectWorkOrder == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.projectWorkOrder.writeToParcel(out, flags);
        }
        
        if (this.location == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.location.writeToParcel(out, flags);
        }
        
        if (this.department == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.department.writeToParcel(out, flags);
        }
        
        if (this.shiftType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.shiftType.writeToParcel(out, flags);
        }
        
        if (this.roster == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.roster.writeToParcel(out, flags);
        }
        
        out.writeString(this.timePeriodMode);
        out.writeString(this.startTimeOfDay);
        out.writeString(this.endTimeOfDay);
        
        // A Double takes eight bytes after the flag, for example 1 then 7.5, and readDouble must
        // be used for it on the reading side.
        if (this.durationHours == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(this.durationHours);
        }
        out.writeString(this.notes);
        
        // For example, a list of two fields is written as 1, 2, then the first field's data and
        // the second field's data.
        if (this.customFieldsDto == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.customFieldsDto.size);
            val iterator = this.customFieldsDto.iterator();
            while (iterator.hasNext()) {
                val fieldValue = iterator.next();
                fieldValue.writeToParcel(out, flags);
            }
        }
        out.writeString(this.sourceType);
        out.writeString(this.leaveApplicationId);
        // Writes the count before the elements because createFromParcel sizes its list and loop
        // from this int.
        out.writeInt(this.breaks.size);
        val breakIterator = this.breaks.iterator();
        while (breakIterator.hasNext()) {
            breakIterator.next().writeToParcel(out, flags);
        }
        out.writeInt(this.history.size);
        val historyIterator = this.history.iterator();
        while (historyIterator.hasNext()) {
            historyIterator.next().writeToParcel(out, flags);
        }
        
        // Written as two ints so that null, false and true stay distinct: 0 alone, 1 then 0, and 1
        // then 1.
        if (this.noUnderlyingSchedule == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(if (this.noUnderlyingSchedule) 1 else 0);
        }
        // Booleans that are not null are written as 1 or 0 with no flag, matching the
        // unconditional reads in createFromParcel.
        out.writeInt(if (this.isDeleted) 1 else 0);
        out.writeDouble(this.workedHours);
        out.writeDouble(this.totalHours);
        out.writeDouble(this.breakHours);
        out.writeInt(if (this.isOverflowEntry) 1 else 0);
        
        if (this.publicHolidayWorked == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(if (this.publicHolidayWorked) 1 else 0);
        }
        // Stores the constant's name rather than its ordinal; the reader restores it with valueOf,
        // which needs the exact name.
        out.writeString(this.shiftOfferState.name);
    }
}
