/*
 * Presenter for an employee's weekly availability screen. It loads the data through the model,
 * turns taps on days and time periods into model edits, validates and saves, and can roll back to
 * the server copy. Each edit reads the day from model.dayAvailabilities, keyed by day.value. The
 * model returns the updated day, which is passed to view.updateDay, and then the save button is
 * shown. Load and save run on the io scheduler, deliver on main, and are tracked in
 * compositeDisposable until onStop.
 */
package com.zalnevan.fragments.availability

import com.ixtetia.enums.MessageType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.NetworkStateHandler

import io.reactivex.disposables.CompositeDisposable

class AvailabilityPresenter(
    val view: AvailabilityContract.View,
    val model: AvailabilityContract.Model,
    val employeeId: String,
    private val baseSchedulerProvider: BaseSchedulerProvider,
) : AvailabilityContract.Presenter {

    /**
     * clear() rather than dispose() keeps the container usable, so a later onStart or save can add
     * new subscriptions after onStop.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onStart() {
        model.loadAvailability(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                view.showLoadingShimmer()
            }
            .subscribe {
                // States other than Success and Error are ignored, but hideLoadingShimmer still
                // runs for every emitted state.
                when (it) {
                    is NetworkStateHandler.Success -> {
                        view.showAvailability(it.data.dayAvailabilities.orEmpty())
                    }
                    is NetworkStateHandler.Error -> {
                        view.showNetworkError(it.error)
                    }
                    else -> {}
                }
                view.hideLoadingShimmer()
            }.also { compositeDisposable.add(it) }
    }

    override fun onStop() {
        compositeDisposable.clear()
    }

    override fun onAvailabilityClicked(day: AvailabilityContract.Day) {
        // If the day has no entry in the map, the tap does nothing.
        val availability = model.dayAvailabilities[day.value]
        availability?.let {
            val updatedAvailability = model.cycleAvailabilityType(it)
            view.updateDay(day, updatedAvailability)
            view.showSaveButton()
        }
    }


    override fun onTimeClicked(day: AvailabilityContract.Day) {
        val availability = model.dayAvailabilities[day.value]
        availability?.periods?.let {  periods ->
            val periodList = periods.filterNotNull().toMutableList()
            // Nulls are filtered out first, so periods [p, null] count as one and open the
            // single-time picker for p. With more than one period the user picks which to edit;
            // with none, nothing opens.
            if (periodList.size > 1) {
                view.showEditTimePeriodPicker(day, periodList)
            }
            else if (periodList.size == 1) {
                view.showTimePicker(day, periodList[0])
            }
        }
    }

    override fun onAddTimeClicked(day: AvailabilityContract.Day) {
        // Passing a null period later makes onTimeSet add a period instead of replacing one.
        view.showTimePicker(day, null)
    }

    override fun onEditTimeClicked(day: AvailabilityContract.Day, timePeriod: EmployeeAvailability.Period) {
        view.showTimePicker(day, timePeriod)
    }

    override fun onRemoveTimeClicked(day: AvailabilityContract.Day, timePeriod: EmployeeAvailability.Period) {
        val availability = model.dayAvailabilities[day.value]
        availability?.let {
            val updatedAvailability = model.removeTimePeriod(it, timePeriod)
            view.updateDay(day, updatedAvailability)
            view.showSaveButton()
        }
    }

    override fun onRemoveLastTimeClicked(day: AvailabilityContract.Day) {
        val availability = model.dayAvailabilities[day.value]
        availability?.let { dayAvailability ->
            dayAvailability.periods?.let { periods ->
                val clonedPeriods = periods.filterNotNull().toMutableList()
                // With several periods the user chooses which to remove, reaching
                // onRemoveTimeClicked. A single period is removed at once. An empty or null list
                // is left unchanged.
                if (clonedPeriods.size > 1) {
                    view.showRemoveTimePeriodPicker(day, clonedPeriods)
                }
                else if (clonedPeriods.size == 1) {
                    val updatedAvailability = model.removeLastTimePeriod(dayAvailability)
                    view.updateDay(day, updatedAvailability)
                    view.showSaveButton()
                }
            }
        }
    }

    override fun onTimeSet(
        day: AvailabilityContract.Day,
        startTimeOfDay: String,
        endTimeOfDay: String,
        timePeriod: EmployeeAvailability.Period?
    )
    {
        val availability = model.dayAvailabilities[day.value]
        availability?.let {
            val updatedAvailability: EmployeeAvailability.DayAvailability
            // A non-null period comes from the edit path and is replaced. A null period comes from
            // onAddTimeClicked and results in a new period.
            if (timePeriod != null) {
                updatedAvailability =
                    model.setTimePeriod(it, timePeriod, startTimeOfDay, endTimeOfDay)
            }
            else {
                updatedAvailability =
                    model.addTimePeriod(it, startTimeOfDay, endTimeOfDay)
            }
            view.updateDay(day, updatedAvailability)
            view.showSaveButton()
        }
    }

    override fun onSaveClicked() {
        // A partially available day needs at least one time period before saving
        val noAvailabilityPeriod = model.dayAvailabilities.values.firstOrNull {
            it.availabilityType == "Partially" && it.periods.isNullOrEmpty()
        }

        if (noAvailabilityPeriod != null)
        {
            val message = "Please add an unavailable time for ${noAvailabilityPeriod.dayOfWeek}"
            view.showMessage(message, MessageType.NEGATIVE)
            return
        }

        model.saveAvailability(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                view.showLoadingShimmer()
            }
            .subscribe {
                when (it) {
                    is NetworkStateHandler.Success -> {
                        // On success the screen shows the server's returned days and hides the
                        // save button. On error the local edits stay in place.
                        view.showAvailability(it.data.dayAvailabilities.orEmpty())
                        view.showMessage("Availability saved", MessageType.POSITIVE)
                        view.hideSaveButton()
                    }
                    is NetworkStateHandler.Error -> {
                        view.showNetworkError(it.error)
                    }
                    else -> {}
                }
                view.hideLoadingShimmer()
            }.also {
                compositeDisposable.add(it)
            }
    }

    override fun discardChanges() {
        val serverAvailability = model.serverAvailability
        // A clone is passed, not the stored server object. If serverAvailability is null, the
        // current map is still redisplayed and the save button hidden.
        serverAvailability?.let { model.updateEmployeeAvailability(it.clone()) }
        view.showAvailability(model.dayAvailabilities)
        view.hideSaveButton()
    }
}
