/*
 * Receives the value a user picks for one custom field, stores it on the field model and puts a
 * display form of it on the row. Each on...Selected method only sets the model value and the row's
 * fields. afterAction then notifies the row and recolors it through the click listener. For
 * time-based fields, an entries fragment opens with the timesheet's start and end times or its
 * duration, and the fragment's callback stores the result and runs afterAction itself.
 */
package com.ixtetia.timesheetdetails.components

import androidx.fragment.app.FragmentActivity

import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.customfields.CustomFieldEntriesFragment
import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem

import java.text.NumberFormat
import java.util.Locale

class CustomFieldOnAction(
	private val section: TimesheetFragmentMainSection,
	private val customField: Timesheet.CustomField,
	private val isInEditMode: Boolean,
	private val context: FragmentActivity,
	private val customFieldModel: Timesheet.CustomField,
	private val item: TimesheetDetailItem,
	private val listener: CustomFieldItemClickListener
) : CustomFieldsHelper.OnAction {
	/**
	 * Rows with a checkbox state refresh only that state; all other rows refresh their secondary
	 * text.
	 */
	override fun afterAction() {
		if (item.isChecked != null) {
			item.notifyChanged(TimesheetDetailItem.Payload.IS_CHECKED)
		}
		else {
			item.notifyChanged(TimesheetDetailItem.Payload.TEXT_SECONDARY)
		}
		listener.updateItemTextColor(item, customFieldModel)
	}

	override fun onBooleanSelected(isChecked: Boolean) {
		customFieldModel.value = isChecked
		item.isChecked = isChecked
	}

	override fun onDateSelected(date: String) {
		customFieldModel.value = date
		item.textSecondary = date.convertToFormat(
			DateRegex.ServerDateRegex,
			DateFormat.DisplayDateFormat
		)
	}

	/**
	 * Input that does not parse stores null and leaves the row text null. Valid input is shown
	 * with exactly four decimals in the device locale, so "2.5" shows as 2.5000 in an English
	 * locale.
	 */
	override fun onDecimalSelected(decimal: String) {
		customFieldModel.value = decimal.toDoubleOrNull()
		item.textSecondary = NumberFormat.getNumberInstance(Locale.getDefault())
			.apply {
				minimumFractionDigits = 4
				maximumFractionDigits = 4
			}
			.run {
				customFieldModel.value?.let { format(it) }
			}
	}

	override fun onDropDownSelected(selectedItem: String?) {
		customFieldModel.value = selectedItem
		item.textSecondary = selectedItem
	}

	/**
	 * A non-integer string stores null, and the safe cast then leaves the row text null.
	 */
	override fun onIntegerSelected(integer: String) {
		customFieldModel.value = integer.toIntOrNull()
		item.textSecondary = (customFieldModel.value as? Int)
			?.toString()
	}

	override fun onMultiSelectSelected(items: List<CharSequence>?) {
		customFieldModel.value = items
		// A null list is stored as null but shown as 0 selected.
		item.textSecondary = "${(items ?: emptyList()).size} selected"
	}

	override fun onStringSelected(string: String) {
		customFieldModel.value = string
		item.textSecondary = string
	}

	/**
	 * The fragment gets start and end times only when the timesheet uses times, and the duration
	 * only when it does not, so times and duration are never both passed.
	 */
	override fun onTimeBasedSelected() {
		val startTime = if (section.timesheet.startTimeOfDay != null && section.timesheet.useTime == true) {
			section.timesheet.startTimeOfDay
		}
		else {
			null
		}
		val endTime = if (section.timesheet.endTimeOfDay != null && section.timesheet.useTime == true) {
			section.timesheet.endTimeOfDay
		}
		else {
			null
		}
		val duration = if (section.timesheet.useTime == true) {
			null
		}
		else {
			section.timesheet.durationHours
		}

		val fragment = CustomFieldEntriesFragment.newInstance(
			customField,
			startTime,
			endTime,
			duration,
			isInEditMode
		) {
			// The row shows the helper's display string rather than the raw value, and afterAction
			// runs here so the row refreshes once the fragment returns its value.
			customFieldModel.value = it
			item.textSecondary = section.customFieldsHelper.displayStringForValue(
				customFieldModel
			)

			afterAction()
		}

		(context as BaseActivity).replaceCurrentFragment(
			fragment,
			CustomFieldEntriesFragment.TAG
		)
	}
}
