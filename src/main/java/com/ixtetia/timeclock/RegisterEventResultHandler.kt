package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.NetworkStateHandler
import timber.log.Timber

internal class RegisterEventResultHandler(
    private val eventType: TimeClockEventType,
    private val forgotEnabled: Boolean,
    private val viewModel: TimeClockViewModel
) : Function1<NetworkStateHandler<Unit>, Unit> {

    override operator fun invoke(handler: NetworkStateHandler<Unit>) {
        // Success keeps the event type and forgotEnabled for the UI. Failure carries only the
        // error message.
        val networkState = when (handler) {
            is NetworkStateHandler.Success -> TimeClockViewModel.UiEvent.RegistrationSuccess(
                eventType,
                forgotEnabled
            )
            is NetworkStateHandler.Error -> TimeClockViewModel.UiEvent.RegistrationFail(
                handler.error.message
            )
        }
        Timber.d("Registration event: $networkState")
        // Exactly one event is emitted per result, whether registration succeeded or failed.
        viewModel.emitEvent(networkState)
    }
}
