/*
 * Asks the view model to open a change-duty navigation dialog, passing the filtered project list,
 * whether filtering is active, the forgot flag and the repository.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType

internal class ChangeDutiesAction(
    private val viewModel: TimeClockViewModel,
    private val forgotEnabled: Boolean
) : () -> Unit {

    override operator fun invoke() {
        viewModel.emitEvent(
            TimeClockViewModel.UiEvent.NavigationDialog(
                TimeClockEventType.ChangeDuty,
                viewModel.getFilteredAvailableProjects(),
                viewModel.isFilteringAvailableProjects(),
                forgotEnabled,
                viewModel.timeClockRepository
            )
        )
    }
}
