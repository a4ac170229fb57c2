/*
 * Declares the presenter, model and view roles for the unavailable-dates screen, which work with
 * DateAvailability entries and their Period time slots. The view forwards user events to the
 * Presenter. The Presenter asks the Model to load or save through Single streams wrapped in
 * NetworkStateHandler, and drives the View's display and picker calls. The period pickers opened
 * by showRemoveTimePeriodPicker and showEditTimePeriodPicker report back through
 * onRemoveTimeClicked and onEditTimeClicked.
 */
package com.zalnevan.fragments.availability

import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.EmployeeAvailability.DateAvailability
import com.ixtetia.models.EmployeeAvailability.Period
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Single

interface UnavailableDatesContract {

    interface Presenter : BasePresenterRefactor {

        // View events.
        fun onSaveClicked()

        fun onToggleAvailabilityClicked(dateAvailability: DateAvailability)

        fun onAddDateClicked()

        fun onDateClicked(dateAvailability: DateAvailability)

        /**
         * Called with the DateAvailability the picker was opened for and the Period tapped in it.
         */
        fun onRemoveTimeClicked(
            dateAvailability: DateAvailability,
            timePeriod: Period
        )

        fun onRemoveLastTimeClicked(dateAvailability: DateAvailability)

        fun onEditTimeClicked(
            dateAvailability: DateAvailability,
            timePeriod: Period
        )

        fun onTimeClicked(dateAvailability: DateAvailability)

        fun onAddTimeClicked(dateAvailability: DateAvailability)

        fun onDateRangeSet(
            dateAvailability: DateAvailability,
            startDate: String,
            finishDate: String
        )

        /**
         * timePeriod is nullable here, as it is in showTimePicker, and the two times arrive as
         * strings.
         */
        fun onTimeSet(
            dateAvailability: DateAvailability,
            timePeriod: Period?,
            startTimeOfDay: String,
            endTimeOfDay: String
        )

        fun discardChanges()
    }

    interface Model {

        /**
         * Publicly settable; the shown implementation writes it with the body the server returns
         * from a save.
         */
        var serverAvailability: EmployeeAvailability?

        fun loadAvailability(employeeId: String): Single<NetworkStateHandler<EmployeeAvailability>>

        /**
         * Sends the given date entries for the employee and emits the outcome wrapped in
         * NetworkStateHandler.
         */
        fun saveAvailability(
            employeeId: String,
            dateAvailabilities: List<DateAvailability>
        ): Single<NetworkStateHandler<EmployeeAvailability>>

        /**
         * In the shown implementation, replaces the availability that a later save builds its
         * request from.
         */
        fun updateEmployeeAvailability(employeeAvailability: EmployeeAvailability)
    }

    interface View : BaseViewRefactor {

        fun updateEmptyState(shouldShow: Boolean)

        fun showLoadingShimmer()

        fun hideLoadingShimmer()

        fun showSaveButton()

        fun hideSaveButton()

        fun showNetworkError(networkError: NetworkError)

        fun showUnavailableDates(dateAvailabilities: List<DateAvailability>)

        fun showRemoveTimePeriodPicker(dateAvailability: DateAvailability, timePeriods: List<Period>)

        fun showEditTimePeriodPicker(dateAvailability: DateAvailability, timePeriods: List<Period>)

        fun showTimePicker(dateAvailability: DateAvailability, timePeriod: Period?)

        /**
         * Receives both the shown entry and its replacement, so the view can tell which entry to
         * swap.
         */
        fun updateAvailability(
            oldAvailability: DateAvailability,
            newAvailability: DateAvailability
        )

        fun showDateRangePicker(dateAvailability: DateAvailability)
    }
}
