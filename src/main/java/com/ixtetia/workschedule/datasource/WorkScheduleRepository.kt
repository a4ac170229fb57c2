/*
 * Holds time-clock data and a selected schedule day as settable state, and looks up that day's
 * schedules by position.
 */
package com.ixtetia.workschedule.datasource

import com.ixtetia.models.TimeClockWorkScheduleData
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.WorkScheduleDay
import javax.inject.Inject

class WorkScheduleRepository @Inject constructor() {

    var timeClockData: TimeClockWorkScheduleData? = null

    var workScheduleDay: WorkScheduleDay? = null

    private val workScheduleDaySchedules: List<WorkSchedule>
        get() = workScheduleDay?.workSchedules ?: listOf()

    fun getWorkScheduleDayWorkScheduleForIndex(index: Int): WorkSchedule? {
        // With no day set, the schedule list is empty, so any index, such as 0, returns null.
        if (index < 0 || index >= workScheduleDaySchedules.size) {
            return null
        }
        return workScheduleDaySchedules[index]
    }
}
