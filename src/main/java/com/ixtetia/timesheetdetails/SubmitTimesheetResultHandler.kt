/*
 * Handles a timesheet submission result. Success is logged and announced, while an error returns
 * to the timesheet page and shows what went wrong.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Timesheet
import io.reactivex.SingleEmitter

internal class SubmitTimesheetResultHandler(
    private val model: TimesheetDetailsViewModel,
    private val emitter: SingleEmitter<Any>
) : (NetworkStateHandler<Timesheet>) -> Unit {
    /**
     * Both branches complete the emitter with success, so whatever waits on it runs after failures
     * as well as successes.
     */
    override fun invoke(res: NetworkStateHandler<Timesheet>) = when (res) {
        is NetworkStateHandler.Success<Timesheet> -> {
            model.apply {
                eventLogger.timesheetSubmitted()
                // Only the success path passes dismiss = true.
                showMessage(message = "Timesheet submitted", dismiss = true)
            }
            emitter.onSuccess(Any())
        }
        is NetworkStateHandler.Error -> {
            model.apply {
                goToPage(TimesheetFragments.TIMESHEET)
                showMessage(error = res.error)
            }
            emitter.onSuccess(Any())
        }
    }
}
