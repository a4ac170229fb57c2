/*
 * Turns one week's work schedule into a ready-to-show view model. The week start string is parsed
 * into a Calendar, a "start - start+6" range label is built, and each weekday's WorkScheduleDay
 * becomes a Day with its day of month and one icon. When the start date fails to parse, null is
 * returned.
 */
package com.ixtetia.workschedule

import com.ixtetia.common.extensions.cloned
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toDateString
import com.ixtetia.models.WorkScheduleDay
import java.util.Calendar

fun WorkScheduleModel.WeekWorkSchedule.toViewModel(): WorkScheduleModel.ScheduleViewModel? {
    // The start date is treated as Monday, and each later day is offset by 1 to 6 days, so
    // Calendar handles month rollover (a 29 Jan start gives Thursday 1). Ready still receives the
    // original string through this.startDate.
    return startDate.toCalendar()?.let { startDate ->
        WorkScheduleModel.ScheduleViewModel.Ready(
            this.startDate,
            "${startDate.toDateString()} - ${startDate.cloned { add(Calendar.DAY_OF_MONTH, 6) }.toDateString()}",
            monday.toDay(startDate.get(Calendar.DAY_OF_MONTH)),
            tuesday.toDay(startDate.cloned { add(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_MONTH)),
            wednesday.toDay(startDate.cloned { add(Calendar.DAY_OF_MONTH, 2) }.get(Calendar.DAY_OF_MONTH)),
            thursday.toDay(startDate.cloned { add(Calendar.DAY_OF_MONTH, 3) }.get(Calendar.DAY_OF_MONTH)),
            friday.toDay(startDate.cloned { add(Calendar.DAY_OF_MONTH, 4) }.get(Calendar.DAY_OF_MONTH)),
            saturday.toDay(startDate.cloned { add(Calendar.DAY_OF_MONTH, 5) }.get(Calendar.DAY_OF_MONTH)),
            sunday.toDay(startDate.cloned { add(Calendar.DAY_OF_MONTH, 6) }.get(Calendar.DAY_OF_MONTH))
        )
    }
}

private fun WorkScheduleDay.toDay(dayOfMonth: Int): WorkScheduleModel.ScheduleViewModel.Ready.Day {
    // A null date becomes an empty string.
    return WorkScheduleModel.ScheduleViewModel.Ready.Day(
        date ?: "",
        dayOfMonth,
        when {
            // The icon order is public holiday, then leave, then schedule. The final flag still
            // reports any schedule, so a holiday that also has a schedule shows the holiday icon
            // with the flag true.
            publicHolidays.isNotEmpty() -> WorkScheduleModel.ScheduleViewModel.Ready.Icon.PublicHoliday()
            leaveApplications.isNotEmpty() -> WorkScheduleModel.ScheduleViewModel.Ready.Icon.Leave()
            workSchedules.isNotEmpty() -> WorkScheduleModel.ScheduleViewModel.Ready.Icon.Schedule()
            else -> WorkScheduleModel.ScheduleViewModel.Ready.Icon.NoSchedule()
        },
        workSchedules.isNotEmpty()
    )
}
