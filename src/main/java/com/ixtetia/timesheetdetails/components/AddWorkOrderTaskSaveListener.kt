/*
 * Appends a work-order task saved from its dialog to the section's timesheet, first creating the
 * list if it is null, then redraws the work-order task section.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet

class AddWorkOrderTaskSaveListener(
	private val section: TimesheetFragmentMainSection
) : WorkOrderTaskDialog.OnWorkOrderTaskSaveListener {
	override fun onWorkOrderTaskSaved(newWorkOrderTask: Timesheet.WorkOrderTask) {
		if (section.timesheet.workOrderTasks == null) {
			section.timesheet.workOrderTasks = mutableListOf()
		}
		(section.timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.add(newWorkOrderTask)
		section.updateWorkOrderTaskSection()
	}
}
