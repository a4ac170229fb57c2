/*
 * Turns on the view model's loading indicator whenever called, ignoring the Disposable argument.
 */
package com.ixtetia.timesheetdetails

import io.reactivex.disposables.Disposable

private class SubmitClickedLoadingLambda(private val model: TimesheetDetailsViewModel) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) = model.showLoading(true)
}
