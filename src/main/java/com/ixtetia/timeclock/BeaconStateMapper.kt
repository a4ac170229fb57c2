/*
 * Turns a beacon lookup result into a time clock error state: each left-side error maps to its own
 * Bluetooth error state, and a right side gives BeaconNotFound when the beacon is null and Ok
 * otherwise.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.Beacon
import com.ixtetia.models.Either
import com.ixtetia.services.ServiceMonitor

internal object BeaconStateMapper : Function1<Either<ServiceMonitor.BeaconState.Error, Beacon?>, TimeClockViewModel.ErrorState> {

    /**
     * The inner when is an expression with no else, so a new BeaconState.Error value must be
     * mapped here before this compiles.
     */
    override operator fun invoke(either: Either<ServiceMonitor.BeaconState.Error, Beacon?>): TimeClockViewModel.ErrorState = when (either) {
        is Either.Left -> when (either.a) {
            ServiceMonitor.BeaconState.Error.HardwareNotSupported -> TimeClockViewModel.ErrorState.BluetoothHardwareNotSupported
            ServiceMonitor.BeaconState.Error.PermissionDenied -> TimeClockViewModel.ErrorState.BluetoothPermissionDenied
            ServiceMonitor.BeaconState.Error.BluetoothDisabled -> TimeClockViewModel.ErrorState.BluetoothDisabled
        }
        is Either.Right -> if (either.b == null) TimeClockViewModel.ErrorState.BeaconNotFound
        else TimeClockViewModel.ErrorState.Ok
    }
}
