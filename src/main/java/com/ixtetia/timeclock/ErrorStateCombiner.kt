/*
 * Merges two error states for a combined stream, so chained merges report the earliest non-Ok
 * state, and two Ok states give Ok.
 */
package com.ixtetia.timeclock

import io.reactivex.functions.BiFunction

// The first state that is not Ok wins.
class ErrorStateCombiner : BiFunction<TimeClockViewModel.ErrorState, TimeClockViewModel.ErrorState, TimeClockViewModel.ErrorState> {

    override fun apply(
        first: TimeClockViewModel.ErrorState,
        second: TimeClockViewModel.ErrorState
    ): TimeClockViewModel.ErrorState = if (first !is TimeClockViewModel.ErrorState.Ok) first
    else second
}
