/*
 * Registers a start-break event through the view model, forwarding the forgot flag given at
 * construction.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType

internal class StartBreakAction(
    private val viewModel: TimeClockViewModel,
    private val forgotEnabled: Boolean
) : () -> Unit {

    override operator fun invoke() {
        viewModel.registerEvent(TimeClockEventType.StartBreak, forgotEnabled)
    }
}
