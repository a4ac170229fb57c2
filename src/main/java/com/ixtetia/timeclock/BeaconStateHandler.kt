/*
 * Turns each beacon service state into a stream. An error state becomes one Left and clears
 * repository.latestBeaconId. An Ok state observes beacons and emits the one matching beaconId, or
 * null when it is absent. latestBeaconId holds the last emitted beacon's id and decides whether a
 * loss is delayed.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.Beacon
import com.ixtetia.models.Either
import com.ixtetia.services.ServiceMonitor
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.concurrent.TimeUnit

internal class BeaconStateHandler(
    private val repository: TimeClockRepository,
    private val beaconId: String
) : Function1<ServiceMonitor.BeaconState, ObservableSource<out Either<ServiceMonitor.BeaconState.Error, Beacon?>>> {

    override operator fun invoke(beaconState: ServiceMonitor.BeaconState): ObservableSource<out Either<ServiceMonitor.BeaconState.Error, Beacon?>> = when (beaconState) {
        is ServiceMonitor.BeaconState.Ok -> repository.beaconService.startObserving()
            .let { beaconFlow ->
                val matchingBeacon = beaconFlow.map { beacons: List<Beacon> -> Either.Right(beacons.find { it.id == beaconId }) }
                // Repeated results are dropped, so switchMap restarts only on a change. If the
                // beacon reappears within the 15 seconds, switchMap discards the pending null.
                val nextBeaconOrTimeout = matchingBeacon.distinctUntilChanged()
                    .switchMap { either: Either.Right<Beacon?> ->
                        // A missing beacon is held back for 15 seconds when one was seen before
                        val throttleTimeSeconds = if ((either.b == null) && (repository.latestBeaconId != null)) 15L else 0L
                        Observable.just(either).delay(throttleTimeSeconds, TimeUnit.SECONDS)
                            .doOnNext { _ -> repository.latestBeaconId = either.b?.id }
                    }
                // A leading null gives subscribers a value straight away.
                nextBeaconOrTimeout.startWith(Either.Right(b = null))
            }

        is ServiceMonitor.BeaconState.Error -> Observable.just(Either.Left(a = beaconState))
            .doOnNext { _ -> repository.latestBeaconId = null }
    }
}
