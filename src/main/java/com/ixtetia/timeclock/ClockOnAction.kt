/*
 * Registers a clock-on event through the view model, forwarding the forgot flag given at
 * construction.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType

internal class ClockOnAction(
    private val viewModel: TimeClockViewModel,
    private val forgotEnabled: Boolean
) : () -> Unit {

    override operator fun invoke() {
        viewModel.registerEvent(TimeClockEventType.ClockOn, forgotEnabled)
    }
}
