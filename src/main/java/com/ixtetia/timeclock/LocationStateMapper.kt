/*
 * Turns a location lookup result into a time clock error state: each location error, including
 * mock location and still resolving, maps to its own error state, and any right side is Ok.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.Either
import com.ixtetia.models.Location
import com.ixtetia.services.ServiceMonitor

internal object LocationStateMapper : Function1<Either<ServiceMonitor.LocationState.Error, Location?>, TimeClockViewModel.ErrorState> {

    /**
     * Unlike the beacon mapper, a null location is still Ok; the inner when lists every error with
     * no else, so a new error value must be mapped before this compiles.
     */
    override operator fun invoke(either: Either<ServiceMonitor.LocationState.Error, Location?>): TimeClockViewModel.ErrorState = when (either) {
        is Either.Left -> when (either.a) {
            ServiceMonitor.LocationState.Error.HardwareNotSupported -> TimeClockViewModel.ErrorState.LocationHardwareNotSupported
            ServiceMonitor.LocationState.Error.PermissionDenied -> TimeClockViewModel.ErrorState.LocationPermissionDenied
            ServiceMonitor.LocationState.Error.LocationDisabled -> TimeClockViewModel.ErrorState.LocationDisabled
            ServiceMonitor.LocationState.Error.MockLocationDetected -> TimeClockViewModel.ErrorState.MockLocationDetected
            ServiceMonitor.LocationState.Error.ResolvingLocation -> TimeClockViewModel.ErrorState.ResolvingLocation
        }
        is Either.Right -> TimeClockViewModel.ErrorState.Ok
    }
}
