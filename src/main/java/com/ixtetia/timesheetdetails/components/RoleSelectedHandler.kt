/*
 * Stores the chosen role's id and name, then sets the default shift type before rebuilding the
 * costing section.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.dtos.IdentityDto

class RoleSelectedHandler(
	private val section: TimesheetFragmentMainSection
) : (IdentityDto) -> Unit {
	override fun invoke(dto: IdentityDto) {
		val (id, name) = dto
		section.timesheet.roleId = id
		section.timesheet.roleName = name
		section.setDefaultShiftType()
		section.updateCostingSection()
	}
}
