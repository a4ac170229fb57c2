package com.ixtetia.timesheetdetails

import ub.b_2

private class SubmitTimesheetLoadingLambda(private val model: TimesheetDetailsViewModel) :
    (b_2) -> Unit {
    /**
     * Turns on loading when handed the subscription handle.
     */
    override fun invoke(disposable: b_2) = model.showLoading(true)
}
