/*
 * Turns each location service state into a stream. An error state is re-emitted as one Left. An Ok
 * state maps every Android fix to either a Left error or an app Location. The checks run in order,
 * so a mocked fix reports MockLocationDetected even when it is also inaccurate.
 */
package com.ixtetia.timeclock

import android.os.Build
import com.ixtetia.models.Either
import com.ixtetia.models.Location
import com.ixtetia.services.ServiceMonitor
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class LocationStateHandler(
    private val repository: TimeClockRepository
) : Function1<ServiceMonitor.LocationState, ObservableSource<out Either<ServiceMonitor.LocationState.Error, Location>>> {

    override operator fun invoke(
        locationState: ServiceMonitor.LocationState
    ): ObservableSource<out Either<ServiceMonitor.LocationState.Error, Location>> = when (locationState) {
        is ServiceMonitor.LocationState.Ok -> repository.locationService.startObserving().map { androidLocation: android.location.Location ->
            when {
                androidLocation.isMockLocation -> {
                    Either.Left(
                        ServiceMonitor.LocationState.Error.MockLocationDetected
                    )
                }

                // Accuracy is a radius in meters. A fix of, for example, 1500 m is reported as
                // still resolving rather than used, while exactly 1000 passes.
                androidLocation.accuracy > 1_000F -> {
                    Either.Left(
                        ServiceMonitor.LocationState.Error.ResolvingLocation
                    )
                }

                else -> Either.Right(
                    Location(
                        latitude = androidLocation.latitude,
                        longitude = androidLocation.longitude,
                        accuracy = androidLocation.accuracy.toDouble()
                    )
                )
            }
        }
        is ServiceMonitor.LocationState.Error -> Observable.just(Either.Left(locationState))
    }
}

/**
 * isMock exists from Android S, where isFromMockProvider is deprecated, so the SDK check picks the
 * call each release supports.
 */
private val android.location.Location.isMockLocation: Boolean
    get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        this.isFromMockProvider
    } else {
        this.isMock
    }
