/*
 * Copies duration, times and name from a saved work order task into the task being edited, then
 * refreshes the work order task section.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet

class WorkOrderTaskSavedListener(
    private val workOrderTask: Timesheet.WorkOrderTask?,
    private val section: TimesheetFragmentMainSection
) : WorkOrderTaskDialog.OnWorkOrderTaskSaveListener {

    override fun onWorkOrderTaskSaved(newWorkOrderTask: Timesheet.WorkOrderTask) {
        // Fields are copied in place, so any list holding that instance sees the edit; with a null
        // task nothing is copied, but the section still refreshes.
        if (workOrderTask != null) {
            workOrderTask.durationHours = newWorkOrderTask.durationHours
            workOrderTask.startTimeOfDay = newWorkOrderTask.startTimeOfDay
            workOrderTask.endTimeOfDay = newWorkOrderTask.endTimeOfDay
            workOrderTask.taskName = newWorkOrderTask.taskName
        }

        section.updateWorkOrderTaskSection()
    }
}
