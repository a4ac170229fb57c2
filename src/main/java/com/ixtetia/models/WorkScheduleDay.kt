/*
 * WorkScheduleDay bundles a date string with its work schedules, leave applications and public
 * holidays so a whole day can be passed through an Android Parcel. writeToParcel writes the date,
 * then each list as an element count followed by the elements, each written by its own
 * writeToParcel. Creator.createFromParcel reads that same sequence back in the same order and
 * rebuilds the three lists, and CREATOR exposes it as the static field the Parcelable framework
 * looks up.
 */
package com.ixtetia.models

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class WorkScheduleDay(
    val date: String?,
    val workSchedules: List<WorkSchedule>,
    val leaveApplications: List<LeaveApplication>,
    val publicHolidays: List<PublicHoliday>
) : Parcelable {

    /**
     * The write order here is the read order in createFromParcel, so reordering, adding or
     * removing a field on one side only breaks reading every value that follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // The count is written first so the reader knows how many elements to read, since the
        // parcel holds no other list boundary; an empty list writes just a 0.
        parcel.writeInt(workSchedules.size)
        for (schedule in workSchedules) {
            schedule.writeToParcel(parcel, flags)
        }
        parcel.writeInt(leaveApplications.size)
        for (application in leaveApplications) {
            application.writeToParcel(parcel, flags)
        }
        parcel.writeInt(publicHolidays.size)
        for (holiday in publicHolidays) {
            holiday.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WorkScheduleDay> {
        /**
         * Each count sizes its ArrayList up front, and the element reads go through the element
         * type's own CREATOR, which must consume exactly what that type's writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): WorkScheduleDay {
            val date = parcel.readString()
            val scheduleCount = parcel.readInt()
            val workSchedules = ArrayList<WorkSchedule>(scheduleCount)
            for (index in 0 until scheduleCount) {
                workSchedules.add(WorkSchedule.CREATOR.createFromParcel(parcel))
            }
            val applicationCount = parcel.readInt()
            val leaveApplications = ArrayList<LeaveApplication>(applicationCount)
            for (index in 0 until applicationCount) {
                leaveApplications.add(LeaveApplication.CREATOR.createFromParcel(parcel))
            }
            val holidayCount = parcel.readInt()
            val publicHolidays = ArrayList<PublicHoliday>(holidayCount)
            for (index in 0 until holidayCount) {
                publicHolidays.add(PublicHoliday.CREATOR.createFromParcel(parcel))
            }
            return WorkScheduleDay(date, workSchedules, leaveApplications, publicHolidays)
        }

        override fun newArray(size: Int): Array<WorkScheduleDay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkScheduleDay> = Creator()
    }
}
