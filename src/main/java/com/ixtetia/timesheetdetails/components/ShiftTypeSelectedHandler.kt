/*
 * Stores a picked shift type's id and name on the section's timesheet, then shows the name on the
 * row and notifies it with the secondary-text payload.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem

class ShiftTypeSelectedHandler(
	private val section: TimesheetFragmentMainSection,
	private val item: TimesheetDetailItem
) : (IdentityDto) -> Unit {
	override fun invoke(dto: IdentityDto) {
		val (id, name) = dto
		section.timesheet.shiftTypeId = id
		section.timesheet.shiftTypeName = name
		item.textSecondary = name
		item.notifyChanged(TimesheetDetailItem.Payload.TEXT_SECONDARY)
	}
}
