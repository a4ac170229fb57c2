/*
 * Copies the task id, duration and start and end times from the dialog's result onto the existing
 * task in place, then redraws the task section; a null task only triggers the redraw.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet

class TaskSaveListener(
	private val task: Timesheet.Task?,
	private val section: TimesheetFragmentMainSection
) : TaskDialog.OnTaskSaveListener {
	override fun onTaskSaved(newTask: Timesheet.Task) {
		task?.apply {
			taskId = newTask.taskId
			durationHours = newTask.durationHours
			startTimeOfDay = newTask.startTimeOfDay
			endTimeOfDay = newTask.endTimeOfDay
		}
		section.updateTaskSection()
	}
}
