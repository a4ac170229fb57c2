/*
 * Ignores its argument and runs the view model's cached continue callback, doing nothing when none
 * is cached.
 */
package com.ixtetia.timeclock

internal class ImageSavedAction(private val viewModel: TimeClockViewModel)
    : Function1<TimeClockViewModel, Unit> {

    override operator fun invoke(it: TimeClockViewModel) {
        viewModel.cachedOnContinue?.invoke()
    }
}
