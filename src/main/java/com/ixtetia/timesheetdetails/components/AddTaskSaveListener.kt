/*
 * Appends a task saved from the task dialog to the section's timesheet, then redraws the task
 * section.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet

class AddTaskSaveListener(
	private val section: TimesheetFragmentMainSection
) : TaskDialog.OnTaskSaveListener {
	override fun onTaskSaved(newTask: Timesheet.Task) {
		(section.timesheet.tasks as? MutableList<Timesheet.Task>)?.add(newTask)
		section.updateTaskSection()
	}
}
