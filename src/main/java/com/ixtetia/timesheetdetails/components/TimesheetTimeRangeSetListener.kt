/*
 * Receives a start and end time from the time range picker and writes them as HH:mm:00 strings to
 * the object it was built for. That object can be a break, a task or a work order task; anything
 * else, including null, updates the timesheet itself. Breaks and tasks not yet in the timesheet's
 * list are appended, then the matching section is refreshed. Break and timesheet time changes also
 * tell the callback that the duration changed.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.dialogs.TimeRangePicker
import com.ixtetia.enums.DateFormat
import com.ixtetia.models.Break
import com.ixtetia.models.Timesheet
import java.util.Calendar

class TimesheetTimeRangeSetListener(
    private val timesheetField: Any?,
    private val section: TimesheetFragmentMainSection
) : TimeRangePicker.OnTimeRangeSetListener {

    override fun onTimeRangeSet(
        startHourOfDay: Int,
        startMinute: Int,
        endHourOfDay: Int,
        endMinute: Int
    ) {
        // Only the time fields of today's calendar are set and seconds are zeroed, so a pick of
        // 9:05 to 17:30 becomes 09:05:00 and 17:30:00.
        val c = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.HOUR_OF_DAY, startHourOfDay)
            set(Calendar.MINUTE, startMinute)
        }
        val startTimeOfDay = c.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")

        // The same calendar is reused for the end time; this is safe because the start string is
        // already captured.
        c.set(Calendar.HOUR_OF_DAY, endHourOfDay)
        c.set(Calendar.MINUTE, endMinute)
        val endTimeOfDay = c.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")

        when (timesheetField) {
            is Break -> {
                timesheetField.startTimeOfDay = startTimeOfDay
                timesheetField.endTimeOfDay = endTimeOfDay

                // A break is appended only when the list exists, does not already contain it by
                // equals, and is a MutableList.
                if (section.timesheet.breaks != null &&
                    !section.timesheet.breaks!!.contains(timesheetField)) {

                    (section.timesheet.breaks as? MutableList<Break>)?.add(timesheetField)
                }
                section.updateBreakSection()
                section.callback.onDurationChanged()
            }
            is Timesheet.Task -> {
                timesheetField.startTimeOfDay = startTimeOfDay
                timesheetField.endTimeOfDay = endTimeOfDay

                if (section.timesheet.tasks != null &&
                    !section.timesheet.tasks!!.contains(timesheetField)) {

                    (section.timesheet.tasks as? MutableList<Timesheet.Task>)?.add(timesheetField)
                }
                section.updateTaskSection()
            }
            is Timesheet.WorkOrderTask -> {
                timesheetField.startTimeOfDay = startTimeOfDay
                timesheetField.endTimeOfDay = endTimeOfDay

                // Unlike breaks and tasks, a null work order task list is created first, so a new
                // task is still stored when the timesheet had none.
                if (section.timesheet.workOrderTasks == null) {
                    section.timesheet.workOrderTasks = mutableListOf()
                }
                if (section.timesheet.workOrderTasks!= null &&
                    !section.timesheet.workOrderTasks!!.contains(timesheetField)) {

                    (section.timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.add(timesheetField)
                }
                section.updateWorkOrderTaskSection()
            }
            else -> {
                // The fallback branch covers a null field, so picking a range without a specific
                // target edits the timesheet's own hours.
                section.timesheet.startTimeOfDay = startTimeOfDay
                section.timesheet.endTimeOfDay = endTimeOfDay

                section.updateTimeSection()
                section.callback.onDurationChanged()
            }
        }
    }
}
