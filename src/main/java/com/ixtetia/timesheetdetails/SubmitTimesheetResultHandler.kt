package com.ixtetia.timesheetdetails

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Timesheet
import rb.n_2

private class SubmitTimesheetResultHandler(
    private val model: TimesheetDetailsViewModel,
    private val emitter: n_2<Any>
) : (NetworkStateHandler<Timesheet>) -> Unit {
    /**
     * Both outcomes emit, so downstream gets a signal on success and on failure.
     */
    override fun invoke(res: NetworkStateHandler<Timesheet>) = when (res) {
        is NetworkStateHandler.Success<Timesheet> -> {
            model.apply {
                eventLogger.timesheetSubmitted()
                showMessage(message = "Timesheet submitted", goToTimesheets = true)
            }
            emitter.a(Any())
        }
        is NetworkStateHandler.Error<Timesheet> -> {
            model.apply {
                // The error is shown after returning to the timesheet page.
                goToPage(TimesheetFragments.TIMESHEET)
                showMessage(exception = res.error)
            }
            emitter.a(Any())
        }
    }
}
