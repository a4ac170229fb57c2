/*
 * Drives one task row. A tap opens the task dialog to edit this task, using the selected project's
 * tasks and whether the timesheet uses times. A long press toggles the row icon between edit and
 * clear. The icon decides what an icon tap does: with the clear icon, it removes the task from the
 * timesheet and the row from the task section; otherwise it acts like a tap.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.common.R
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem

class TaskItemClickListener(
	private val task: Timesheet.Task?,
	private val section: TimesheetFragmentMainSection
) : TimesheetDetailItem.OnItemClickListener {
	override fun onIconClicked(item: TimesheetDetailItem) {
		if (item.iconRes != R.drawable.ic_clear_white_24dp) {
			onItemClicked(item)
		} else {
			(section.timesheet.tasks as? MutableList<Timesheet.Task>)?.remove(task)
			section.taskSection.remove(item)
		}
	}

	override fun onItemClicked(item: TimesheetDetailItem) {
		TaskDialog.newInstance(
			task,
			section.selectedProject?.tasks,
			section.timesheet.useTime == true,
			TaskSaveListener(task, section)
		).show(section.context)
	}

	override fun onItemLongClicked(item: TimesheetDetailItem) {
		if (item.iconRes != R.drawable.ic_edit_black_24dp) {
			item.iconRes = R.drawable.ic_edit_black_24dp
		} else {
			item.iconRes = R.drawable.ic_clear_white_24dp
		}

		item.notifyChanged(TimesheetDetailItem.Payload.ICON)
	}
}
