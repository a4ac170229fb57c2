package com.ixtetia.timeclock

import com.ixtetia.models.Beacon
import com.ixtetia.models.Either
import com.ixtetia.services.ServiceMonitor
import ec.z
import java.util.concurrent.TimeUnit
import rb.g_2
import xb.a_2

internal class BeaconStateHandler(
    private val repository: TimeClockRepository,
    private val beaconId: String
) : Function1<ServiceMonitor.BeaconState, rb.j_2<out Either<ServiceMonitor.BeaconState.Error, Beacon>>> {

    override operator fun invoke(beaconState: ServiceMonitor.BeaconState): rb.j_2<out Either<ServiceMonitor.BeaconState.Error, Beacon>> = when (beaconState) {
        is ServiceMonitor.BeaconState.Ok -> repository.beaconService.startObserving()
            .let { beaconFlow ->
                val matchingBeacon = z(beaconFlow) { beacons: List<Beacon> -> Either.Right(beacons.find { it.id == beaconId }) }
                val nextBeaconOrTimeout = ec.g_2(matchingBeacon)
                    .o { either: Either.Right<Beacon> ->
                        // A missing beacon is held back for 15 seconds when one was seen before
                        val throttleTimeSeconds = if ((either.b == null) && (repository.latestBeaconId != null)) 15L else 0L
                        // The callback stores the emitted beacon's id, or null, in latestBeaconId,
                        // which decides whether the next missing beacon is held back.
                        ec.i_2(
                            g_2.i(either).g(throttleTimeSeconds, TimeUnit.SECONDS),
                            { _ -> repository.latestBeaconId = either.b?.id },
                            a_2.d,
                            a_2.c
                        )
                    }
                nextBeaconOrTimeout.k(Either.Right(b = null))
            }

        is ServiceMonitor.BeaconState.Error -> ec.i_2(
            g_2.i(Either.Left(a = beaconState)),
            { _ -> repository.latestBeaconId = null },
            a_2.d,
            a_2.c
        )
    }
}
