/*
 * Applies a timesheet update result. On success it stamps the timesheet, stores a clone as the
 * server copy, refreshes the status, toggles edit mode and clears the pending change check. On
 * error it returns to the timesheet page and shows the error.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Timesheet
import java.util.Date
import java.util.TimeZone

private class UpdateTimesheetResultHandler(
    private val timesheet: Timesheet,
    private val model: TimesheetDetailsViewModel
) : (NetworkStateHandler<Timesheet>) -> Unit {
    override fun invoke(res: NetworkStateHandler<Timesheet>) = when (res) {
        is NetworkStateHandler.Success -> {
            // The timestamp is set before cloning, so the stored server copy carries the new UTC
            // time.
            timesheet.lastUpdated =
                Date().toStringWithFormat(
                    toFormat = DateFormat.ServerDateTimeWithOffsetFormat,
                    toTimeZone = TimeZone.getTimeZone("UTC")
                )

            model.repository.serverSelectedTimesheet = timesheet.clone()
            model.updateStatus()
            model.toggleEditMode()

            val detailsState = model._timesheetDetailsState
            // The null check skips the reset when no state exists yet; copy keeps every other
            // field and only sets checkForChanges to false.
            if (detailsState.value != null) {
                detailsState.setValue(detailsState.value?.copy(checkForChanges = false))
            }

            model.showMessage(message = "Timesheet updated")
        }
        is NetworkStateHandler.Error -> {
            model.goToPage(TimesheetFragments.TIMESHEET)
            model.showMessage(error = res.error)
        }
    }
}
