/*
 * Forwards the chosen project's id to the section callback, without changing the timesheet here.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.models.dtos.IdentityDto

class ProjectSelectedHandler(
	private val section: TimesheetFragmentMainSection
) : (IdentityDto) -> Unit {
	override fun invoke(selectedItem: IdentityDto) {
		section.callback.onProjectChanged(
			selectedItem.id
		)
	}
}
