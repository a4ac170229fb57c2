/*
 * Handles taps on a custom-field row by passing the field to the section's custom-fields helper,
 * together with a CustomFieldOnAction that writes the picked value back. That action calls
 * updateItemTextColor here to recolor the row and refresh the additional badges.
 */
package com.ixtetia.timesheetdetails.components

import com.ixtetia.common.R
import com.ixtetia.common.extensions.getColor
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem

class CustomFieldItemClickListener(
	private val section: TimesheetFragmentMainSection,
	private val customFieldModel: Timesheet.CustomField?,
	private val isInEditMode: Boolean
) : TimesheetDetailItem.OnItemClickListener {
	fun updateItemTextColor(
		item: TimesheetDetailItem,
		customField: Timesheet.CustomField
	) {
		// The lambda is the condition for the red color: the field must be mandatory and its value
		// incomplete, and a null isMandatory counts as not mandatory.
		item.textPrimaryColor = getColor(section.context, R.color.ixtetia_red_1) {
			customField.isMandatory == true && customField.isValueIncomplete
		}
		item.notifyChanged(TimesheetDetailItem.Payload.TEXT_PRIMARY_COLOR)
		section.callback.updateAdditionalBadges()
	}


	override fun onItemClicked(item: TimesheetDetailItem) {
		// Rows with no field model, or a section with no context, ignore the tap.
		val cfm = customFieldModel ?: return
		val context = section.context ?: return

		section.customFieldsHelper.actionDataType(
			context,
			item.icon,
			cfm,
			CustomFieldOnAction(
				section,
				cfm,
				isInEditMode,
				context,
				cfm,
				item,
				this
			)
		)
	}
}
