/*
 * Decides what a clock-off tap does: if the repository holds cached assets or a custom field
 * schema, a clock-off navigation dialog with no project list is emitted; otherwise the view model
 * clocks off directly.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType

internal class ClockOffClickedAction(
    private val viewModel: TimeClockViewModel,
    private val forgotEnabled: Boolean
) : () -> Unit {

    override operator fun invoke() {
        // Both dialog branches emit the same event, and assets are checked first; the direct
        // clockOff call happens only when both the cached assets and the custom field schema are
        // empty.
        when {
            viewModel.timeClockRepository.getCachedAssets().isNotEmpty() ->
                viewModel.emitEvent(
                    TimeClockViewModel.UiEvent.NavigationDialog(
                        TimeClockEventType.ClockOff,
                        null,
                        false,
                        forgotEnabled,
                        viewModel.timeClockRepository
                    )
                )
            viewModel.timeClockRepository.getCustomFieldSchema().isNotEmpty() ->
                viewModel.emitEvent(
                    TimeClockViewModel.UiEvent.NavigationDialog(
                        TimeClockEventType.ClockOff,
                        null,
                        false,
                        forgotEnabled,
                        viewModel.timeClockRepository
                    )
                )
            else -> viewModel.clockOff(forgotEnabled)
        }
    }
}
