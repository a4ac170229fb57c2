/*
 * Presenter for an employee's unavailable dates: it loads the availability through the model,
 * keeps an editable working list of date entries, and pushes changes to the view. Each edit builds
 * a new entry with copy, hands the old and new entries to replace (or appends), updates the view
 * and reveals the save button. Saving checks and trims the list, sends it on the io scheduler and
 * takes the server's reply as the new list on the main scheduler. model.serverAvailability is set
 * only by onStart, so discardChanges has a baseline only after a load has succeeded.
 */
package com.zalnevan.fragments.availability

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.replace
import com.ixtetia.enums.MessageType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeAvailability.DateAvailability
import com.ixtetia.models.EmployeeAvailability.Period
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class UnavailableDatesPresenter(
    val view: UnavailableDatesContract.View,
    val model: UnavailableDatesContract.Model,
    val employeeId: String,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : UnavailableDatesContract.Presenter {

    /**
     * Working copy of the entries being edited; it is reassigned with new lists rather than
     * changed in place, and is what onSaveClicked sends.
     */
    private var dateAvailabilities: List<DateAvailability> = emptyList()
    /**
     * Holds the load and save subscriptions so onStop can cancel any that are still running.
     */
    val compositeDisposable = CompositeDisposable()

    override fun discardChanges() {
        // With no loaded baseline the working list stays as it is, but the view is still redrawn
        // and the save button hidden.
        model.serverAvailability?.let { serverAvailability ->
            val clonedEmployeeAvailability = serverAvailability.clone()
            // If the clone has no date list, the current working list is kept rather than cleared.
            clonedEmployeeAvailability.dateAvailabilities?.let { availability ->
                dateAvailabilities = availability
            }

            model.updateEmployeeAvailability(clonedEmployeeAvailability)
        }

        view.showUnavailableDates(dateAvailabilities)
        view.hideSaveButton()
    }

    override fun onAddDateClicked() {
        // A blank "Unavailable" entry with no periods; it joins the list only once onDateRangeSet
        // receives it and finds no equal entry.
        val emptyDateAvailability = DateAvailability(
            "Availability",
            "Unavailable",
            null,
            null,
            null,
            emptyList(),
            null
        )

        view.showDateRangePicker(emptyDateAvailability)
    }

    override fun onAddTimeClicked(dateAvailability: DateAvailability) {
        view.showTimePicker(dateAvailability, null)
    }

    override fun onDateClicked(dateAvailability: DateAvailability) {
        view.showDateRangePicker(dateAvailability)
    }

    override fun onDateRangeSet(
        dateAvailability: DateAvailability,
        startDate: String,
        finishDate: String
    ) {
        val newDateAvailability = dateAvailability.copy(
            commencementDate = startDate,
            ceaseDate = finishDate
        )

        // Entries are matched by equality, so a blank entry from onAddDateClicked is appended
        // while an existing entry opened through onDateClicked is replaced.
        dateAvailabilities = if (dateAvailabilities.any { it == dateAvailability }) {
            dateAvailabilities.replace(dateAvailability, newDateAvailability)
        } else {
            dateAvailabilities.toMutableList().apply { add(newDateAvailability) }
        }

        view.updateEmptyState(dateAvailabilities.isEmpty())
        view.showUnavailableDates(dateAvailabilities)
        view.showSaveButton()
    }

    override fun onEditTimeClicked(dateAvailability: DateAvailability, timePeriod: Period) {
        view.showTimePicker(dateAvailability, timePeriod)
    }

    override fun onRemoveLastTimeClicked(dateAvailability: DateAvailability) {
        // Nothing happens when periods is null; null items are dropped before counting.
        dateAvailability.periods?.filterNotNull()?.toMutableList()?.let { periods ->
            if (periods.size > 1) {
                // With two or more periods the user picks which one to remove.
                view.showRemoveTimePeriodPicker(dateAvailability, periods)
            } else {
                // With zero or one period, dropLast(1) leaves an empty list, so the entry ends
                // with periods = [] rather than null.
                val newDateAvailability = dateAvailability.copy(periods = periods.dropLast(1))

                dateAvailabilities = dateAvailabilities.replace(dateAvailability, newDateAvailability)

                view.updateAvailability(dateAvailability, newDateAvailability)
                view.showSaveButton()
            }
        }
    }

    override fun onRemoveTimeClicked(dateAvailability: DateAvailability, timePeriod: Period) {
        // remove drops only the first period equal to timePeriod; a null periods list stays null.
        val newPeriods = dateAvailability.periods?.toMutableList()?.apply { remove(timePeriod) }
        val newDateAvailability = dateAvailability.copy(periods = newPeriods)

        dateAvailabilities = dateAvailabilities.replace(dateAvailability, newDateAvailability)

        view.updateAvailability(dateAvailability, newDateAvailability)
        view.showSaveButton()
    }

    override fun onSaveClicked() {
        // A "Partially" entry with null or empty periods blocks the whole save, and the message is
        // shown instead of a request.
        val missingTimeItem = dateAvailabilities.find { availability ->
            availability.availabilityType == "Partially" &&
                availability.periods.isNullOrEmpty()
        }

        if (missingTimeItem != null) {
            view.showMessage(
                message = "Please add a time for dates with partial availability",
                type = MessageType.NEGATIVE
            )

            return
        }

        /* Sanitize dates
         *   1. Remove items with a null availability type.
         *   2. If the availability is not partial, remove the periods.
         */
        val sanitizedDateAvailabilities = dateAvailabilities
            .filter { it.availabilityType != null }
            .map { dateAvailability ->
                if (dateAvailability.availabilityType == "Partially") {
                    dateAvailability
                } else {
                    if (dateAvailability.periods.isNullOrEmpty()) {
                        dateAvailability
                    } else {
                        // For example, an "Unavailable" entry that still holds one period is sent
                        // with periods = null.
                        dateAvailability.copy(periods = null)
                    }
                }
            }

        val single = model
            .saveAvailability(
                employeeId = employeeId,
                dateAvailabilities = sanitizedDateAvailabilities
            )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())

        // Shimmer is shown on subscribe and hidden once the request finishes
        val disposable = single
            .doOnSubscribe { view.showLoadingShimmer() }
            .doFinally { view.hideLoadingShimmer() }
            .subscribeBy(defaultErrorHandler()) { stateHandler ->
            when (stateHandler) {
                is NetworkStateHandler.Success -> {
                    // The server's list replaces the working list, so any edits made while the
                    // request ran are lost; a null list becomes empty.
                    dateAvailabilities = stateHandler.data.dateAvailabilities ?: emptyList()

                    view.showUnavailableDates(dateAvailabilities)
                    view.updateEmptyState(dateAvailabilities.isEmpty())
                    view.showMessage(
                        message = "Unavailable dates saved",
                        type = MessageType.POSITIVE
                    )
                    view.hideSaveButton()
                }

                is NetworkStateHandler.Error -> {
                    // On error the working list and the save button are left unchanged, so the
                    // user can retry.
                    view.showNetworkError(stateHandler.error)
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    override fun onStart() {
        val single = model
            .loadAvailability(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())

        // Shimmer is shown on subscribe and hidden once the request finishes
        val disposable = single
            .doOnSubscribe { view.showLoadingShimmer() }
            .doFinally { view.hideLoadingShimmer() }
            .subscribeBy(defaultErrorHandler()) { stateHandler ->
            when (stateHandler) {
                is NetworkStateHandler.Success -> {
                    val employeeAvailability = stateHandler.data
                    // A clone is stored as the baseline that discardChanges restores from, kept
                    // apart from the object passed on to the view.
                    model.serverAvailability = employeeAvailability.clone()

                    employeeAvailability.dateAvailabilities?.let {
                        updateDateAvailabilities(it)
                    } ?: run {
                        updateDateAvailabilities(emptyList())
                    }
                }

                is NetworkStateHandler.Error -> {
                    view.showNetworkError(stateHandler.error)
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    override fun onStop() {
        // clear disposes the pending requests but leaves the container usable, so a later onStart
        // can add new subscriptions.
        compositeDisposable.clear()
    }

    override fun onTimeClicked(dateAvailability: DateAvailability) {
        // A null periods list or one with no non-null periods opens no picker.
        dateAvailability.periods?.filterNotNull()?.toMutableList()?.let { periods ->
            if (periods.size > 1) {
                view.showEditTimePeriodPicker(dateAvailability, periods)
            } else if (periods.size == 1) {
                // A single period is edited directly without the chooser.
                view.showTimePicker(dateAvailability, periods[0])
            }
        }
    }

    override fun onTimeSet(
        dateAvailability: DateAvailability,
        timePeriod: Period?,
        startTimeOfDay: String,
        endTimeOfDay: String
    ) {
        val newDateAvailability = if (timePeriod != null) {
            val newTimePeriod = timePeriod.copy(
                startTimeOfDay = startTimeOfDay,
                endTimeOfDay = endTimeOfDay
            )

            // If periods is null while a period is being edited, the new entry also gets null
            // periods.
            val newPeriods = dateAvailability.periods?.let {
                it.replace(timePeriod, newTimePeriod)
            }

            dateAvailability.copy(periods = newPeriods)
        } else {
            // When periods is null, a new list is started holding the added period.
            val newPeriods = (dateAvailability.periods ?: listOf()).toMutableList().apply {
                add(Period(startTimeOfDay, endTimeOfDay))
            }

            dateAvailability.copy(periods = newPeriods)
        }

        dateAvailabilities = dateAvailabilities.replace(dateAvailability, newDateAvailability)

        view.updateAvailability(dateAvailability, newDateAvailability)
        view.showSaveButton()
    }

    override fun onToggleAvailabilityClicked(dateAvailability: DateAvailability) {
        // Cycles partially -> no type -> unavailable -> partially
        val newDateAvailability = when (dateAvailability.availabilityType) {
            "Partially" -> {
                dateAvailability.copy(availabilityType = null)
            }

            "Unavailable" -> {
                dateAvailability.copy(availabilityType = "Partially")
            }

            else -> {
                // Any other value, null included, becomes "Unavailable"; entries left with a null
                // type are dropped when saving.
                dateAvailability.copy(availabilityType = "Unavailable")
            }
        }

        dateAvailabilities = dateAvailabilities.replace(dateAvailability, newDateAvailability)

        view.updateAvailability(dateAvailability, newDateAvailability)
        view.showSaveButton()
    }

    /**
     * Used after a load: it sets the working list and shows it together with the empty state.
     */
    private fun updateDateAvailabilities(dateAvailabilities: List<DateAvailability>) {
        this.dateAvailabilities = dateAvailabilities

        view.updateEmptyState(dateAvailabilities.isEmpty())
        view.showUnavailableDates(dateAvailabilities)
    }
}
