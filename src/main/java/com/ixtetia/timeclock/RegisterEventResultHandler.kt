/*
 * Handles the result of registering a time clock event: it first emits a success or failure UI
 * event, then on success refetches data and rebuilds the state, and on failure stops loading,
 * stores a network error in the view state and may request reauthentication. The registration
 * event always goes out before any state change.
 */
package com.ixtetia.timeclock

import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import timber.log.Timber

internal class RegisterEventResultHandler(
    private val eventType: TimeClockEventType,
    private val forgotEnabled: Boolean,
    private val viewModel: TimeClockViewModel
) : Function1<NetworkStateHandler<Unit>, Unit> {

    override operator fun invoke(handler: NetworkStateHandler<Unit>) {
        val uiEvent = when (handler) {
            is NetworkStateHandler.Success -> TimeClockViewModel.UiEvent.RegistrationSuccess(
                eventType,
                forgotEnabled
            )
            is NetworkStateHandler.Error -> TimeClockViewModel.UiEvent.RegistrationFail(
                handler.error.message
            )
        }
        Timber.d("Registration event: $uiEvent")
        // Exactly one registration event is emitted per result, whether registration succeeded or
        // failed.
        viewModel.emitEvent(uiEvent)

        when (handler) {
            is NetworkStateHandler.Success -> {
                Timber.d("Event registered: ${eventType.name}")
                val employee = viewModel.timeClockRepository.getCachedEmployee()
                // Refetches required data for the cached employee's current costing project,
                // passing null when there is no employee or costing.
                viewModel.fetchRequiredData(employee?.currentCosting?.projectId)

                // The state is rebuilt from the repository after the refetch call has been made.
                val newState = viewModel.mapStateFromRepository()
                viewModel.emitState(newState)

                // Loading is not cleared in the offline branch; syncOfflineTimeClock(false) runs
                // instead.
                if (viewModel.connectivityService.isOfflineModeActivated) {
                    viewModel.syncOfflineTimeClock(false)
                } else {
                    viewModel._isLoading.value = false
                }
            }
            is NetworkStateHandler.Error -> {
                Timber.d("Event registration error: ${handler.error.message}")
                viewModel._isLoading.value = false
                // The network error is written only when a view state already exists; a null state
                // stays null.
                viewModel._viewState.value?.let { state ->
                    viewModel._viewState.value =
                        state.copy(errorState = TimeClockViewModel.ErrorState.NetworkError(
                            error = handler.error
                        ))
                }
                // An unauthorised error also sets the event directly to NotifyOfReauthentication,
                // after RegistrationFail was already emitted.
                if (handler.error.title == NetworkErrorTitle.UNAUTHORISED) {
                    viewModel._event.value = Event(TimeClockViewModel.UiEvent.NotifyOfReauthentication)
                }
            }
        }
    }
}
