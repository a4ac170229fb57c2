/*
 * Declares the view, presenter and model contract for editing an employee's weekly availability.
 * The View's methods are per-day callbacks such as onAddTimeClicked or onRemoveTimeClicked, each
 * naming a Day and, where relevant, a Period. Every Model edit takes a DayAvailability and returns
 * a DayAvailability, so a caller must keep the returned value. Loading and saving both return a
 * Single of NetworkStateHandler, and serverAvailability is a nullable, settable holder for an
 * EmployeeAvailability.
 */
package com.zalnevan.fragments.availability

import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.EmployeeAvailability.DayAvailability
import com.ixtetia.models.EmployeeAvailability.Period
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Single

interface AvailabilityContract {

	/**
	 * Each entry carries a lowercase name, while showAvailability and dayAvailabilities use String
	 * keys, so value is the form a Day has to take to match such a key.
	 */
	enum class Day(val value: String) {

		MONDAY("monday"),
		TUESDAY("tuesday"),
		WEDNESDAY("wednesday"),
		THURSDAY("thursday"),
		FRIDAY("friday"),
		SATURDAY("saturday"),
		SUNDAY("sunday"),
	}

	interface View: BaseViewRefactor {

		fun showNetworkError(networkError: NetworkError)
		fun showAvailability(availability: Map<String, DayAvailability>)
		fun showLoadingShimmer()
		fun hideLoadingShimmer()
		/**
		 * A null timePeriod matches the nullable Period in onTimeSet, which lets one picker serve
		 * both adding a new period and editing an existing one.
		 */
		fun showTimePicker(day: Day, timePeriod: Period?)
		fun updateDay(day: Day, dayAvailability: DayAvailability)
		fun showSaveButton()
		fun hideSaveButton()
		fun showEditTimePeriodPicker(day: Day, timePeriods: List<Period>)
		fun showRemoveTimePeriodPicker(day: Day, timePeriods: List<Period>)
	}

	interface Presenter: BasePresenterRefactor {

		fun onAvailabilityClicked(day: Day)
		fun onTimeClicked(day: Day)
		fun onSaveClicked()
		fun discardChanges()
		/**
		 * Times arrive as strings, not numbers, so any ordering or overlap check depends on how
		 * the model parses them.
		 */
		fun onTimeSet(day: Day, startTimeOfDay: String, endTimeOfDay: String, timePeriod: Period?)
		fun onAddTimeClicked(day: Day)
		fun onEditTimeClicked(day: Day, timePeriod: Period)
		fun onRemoveTimeClicked(day: Day, timePeriod: Period)
		/**
		 * Unlike onRemoveTimeClicked, this takes no Period, so the model's removeLastTimePeriod
		 * decides which period goes.
		 */
		fun onRemoveLastTimeClicked(day: Day)
	}

	interface Model {

		fun setTimePeriod(dayAvailability: DayAvailability, timePeriod: Period, startTimeOfDay: String, endTimeOfDay: String): DayAvailability
		val dayAvailabilities: Map<String, DayAvailability>
		fun cycleAvailabilityType(dayAvailability: DayAvailability): DayAvailability
		fun addTimePeriod(dayAvailability: DayAvailability, startTimeOfDay: String, endTimeOfDay: String): DayAvailability
		fun loadAvailability(employeeId: String): Single<NetworkStateHandler<EmployeeAvailability>>
		/**
		 * This is nullable, so it can hold no value until something assigns it.
		 */
		var serverAvailability: EmployeeAvailability?
		fun updateEmployeeAvailability(employeeAvailability: EmployeeAvailability)
		fun saveAvailability(employeeId: String): Single<NetworkStateHandler<EmployeeAvailability>>
		fun removeTimePeriod(dayAvailability: DayAvailability, timePeriod: Period): DayAvailability
		fun removeLastTimePeriod(dayAvailability: DayAvailability): DayAvailability
	}
}
