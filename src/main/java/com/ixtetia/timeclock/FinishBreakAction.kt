/*
 * Finishes a break: unless the forgot flag is set, a duration out of bounds first emits a duration
 * alert carrying the register call wrapped in FinishBreakRegisterAction; otherwise registers at
 * once.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType

internal class FinishBreakAction(
    private val forgotEnabled: Boolean,
    private val viewModel: TimeClockViewModel,
    private val eventType: TimeClockEventType,
    private val register: () -> Unit
) : () -> Unit {

    override operator fun invoke() {
        if (!forgotEnabled && !viewModel.eventDurationIsWithinBounds(eventType))
            viewModel.emitEvent(
                TimeClockViewModel.UiEvent.DurationAlert(
                    eventType,
                    FinishBreakRegisterAction(
                        register
                    )
                ),
                true
            )
        else register()
    }
}
