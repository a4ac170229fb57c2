/*
 * Applies a chosen work order to the timesheet and its detail row, then clears the timesheet's
 * work order tasks and notifies the callback of the new work order.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem

class WorkOrderSelectionHandler(
    private val section: TimesheetFragmentMainSection,
    private val item: TimesheetDetailItem
) : (IdentityDto) -> Unit {

    override fun invoke(workOrder: IdentityDto) {
        val (workOrderId, workOrderName) = workOrder

        // The "-Not Specified-" entry clears the work order
        when (workOrderId) {
            "-Not Specified-" -> {
                section.timesheet.projectWorkOrderId = null
                section.timesheet.workOrderName = null
                item.textSecondary = "-Not Specified-"
            }
            else -> {
                section.timesheet.projectWorkOrderId = workOrderId
                section.timesheet.workOrderName = workOrderName
                item.textSecondary = workOrderName
            }
        }

        // The payload limits the rebind to the secondary text.
        item.notifyChanged(TimesheetDetailItem.Payload.TEXT_SECONDARY)

        (section.timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.clear()
        // The callback receives null when the placeholder was chosen.
        section.callback.onWorkOrderChanged(section.timesheet.projectWorkOrderId)
    }
}
