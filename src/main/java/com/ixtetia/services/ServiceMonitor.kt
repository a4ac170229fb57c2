/*
 * Turns Bluetooth and location availability into two RxJava streams of sealed states that callers
 * can observe. Each state is computed on demand from the injected services, checking hardware
 * support, then permissions, then whether the service is enabled. Subscribing to either stream
 * registers this object as a broadcast receiver. Bluetooth and location-provider broadcasts
 * recompute the matching state and push it into its subject. A subscriber count, guarded by a
 * lock, keeps the receiver registered until the last stream ends.
 */
package com.ixtetia.services

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ServiceMonitor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationService: LocationService,
    private val beaconService: BeaconService,
) : BroadcastReceiver() {

    sealed class LocationState {
        object Ok : LocationState()
        sealed class Error : LocationState() {
            object PermissionDenied : Error()
            object HardwareNotSupported : Error()
            object LocationDisabled : Error()
            object MockLocationDetected : Error()
            object ResolvingLocation : Error()
        }

        /**
         * Spells out each state by name, since a Kotlin object otherwise prints as its class name
         * plus a hash.
         */
        override fun toString(): String = when (this) {
            Ok -> "LocationState.Ok"
            Error.PermissionDenied -> "LocationState.Error.PermissionDenied"
            Error.HardwareNotSupported -> "LocationState.Error.HardwareNotSupported"
            Error.LocationDisabled -> "LocationState.Error.LocationDisabled"
            Error.MockLocationDetected -> "LocationState.Error.MockLocationDetected"
            Error.ResolvingLocation -> "LocationState.Error.ResolvingLocation"
        }
    }

    sealed class BeaconState {
        object Ok : BeaconState()
        sealed class Error : BeaconState() {
            object PermissionDenied : Error()
            object HardwareNotSupported : Error()
            object BluetoothDisabled : Error()
        }

        override fun toString(): String = when (this) {
            Ok -> "BeaconState.Ok"
            Error.PermissionDenied -> "BeaconState.Error.PermissionDenied"
            Error.HardwareNotSupported -> "BeaconState.Error.HardwareNotSupported"
            Error.BluetoothDisabled -> "BeaconState.Error.BluetoothDisabled"
        }
    }

    /**
     * Guards isActive and subscriberCount, because subscriptions can start and end on different
     * threads.
     */
    private val syncLock = Any()
    private var isActive: Boolean = false
    private var subscriberCount: Int = 0
    /**
     * Recomputed on every read. The checks run in order and the first failure wins, so a device
     * with no Bluetooth hardware and no permissions reports HardwareNotSupported. All three
     * permission checks collapse into PermissionDenied.
     */
    private val beaconState: BeaconState
        get() {
            return when {
                beaconService.hasHardwareSupport.not() -> BeaconState.Error.HardwareNotSupported
                beaconService.hasLocationPermission.not() -> BeaconState.Error.PermissionDenied
                beaconService.hasBluetoothConnectPermission.not() -> BeaconState.Error.PermissionDenied
                beaconService.hasBluetoothScanPermission.not() -> BeaconState.Error.PermissionDenied
                beaconService.isBluetoothEnabled().not() -> BeaconState.Error.BluetoothDisabled
                else -> BeaconState.Ok
            }
        }
    /**
     * Recomputed on every read with the same first-failure order: hardware, then permission, then
     * whether location services are on. It yields only Ok or one of those three errors.
     */
    private val locationState: LocationState
        get() {
            return when {
                locationService.hasHardwareSupport.not() -> LocationState.Error.HardwareNotSupported
                locationService.hasPermission.not() -> LocationState.Error.PermissionDenied
                locationService.isLocationServicesEnabled().not() -> LocationState.Error.LocationDisabled
                else -> LocationState.Ok
            }
        }

    /**
     * Counts every subscription but registers with the context only once, for Bluetooth state
     * changes and location provider changes.
     */
    private fun registerReceiver() {
        synchronized(syncLock) {
            subscriberCount++
            if (isActive.not()) {
                context.registerReceiver(this, IntentFilter().apply {
                    addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                    addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                })
                isActive = true
            }
        }
    }

    fun unregisterReceiver() {
        synchronized(syncLock) {
            if (isActive) {
                context.unregisterReceiver(this)
                isActive = false
            }
        }
    }

    /**
     * The count never drops below zero. For example, with two subscribers the first release leaves
     * 1 and the receiver stays registered, while the second release reaches 0 and unregisters it.
     */
    private fun releaseReceiver() {
        synchronized(syncLock) {
            if (subscriberCount > 0) subscriberCount--
            if (subscriberCount == 0) unregisterReceiver()
        }
    }


    /**
     * These initializers read the getters, so both subjects start from the state at construction
     * time. A BehaviorSubject replays its latest value to each new subscriber.
     */
    private val beaconSubject = BehaviorSubject.createDefault(beaconState)
    private val locationSubject = BehaviorSubject.createDefault(locationState)

    /**
     * The receiver only reacts to Bluetooth and provider broadcasts, so other changes, such as
     * newly granted permissions, reach subscribers only through this call. distinctUntilChanged
     * drops a pushed state that equals the last one a subscriber saw.
     */
    fun forceRefresh() {
        locationSubject.onNext(locationState)
        beaconSubject.onNext(beaconState)
    }

    // The receiver is registered on subscription and unregistered again when the last stream ends.
    fun observeBeaconState(): Observable<BeaconState> =
        beaconSubject.distinctUntilChanged().doOnSubscribe { registerReceiver() }.doFinally { releaseReceiver() }

    // The receiver is registered on subscription and unregistered again when the last stream ends.
    fun observeLocationState(): Observable<LocationState> =
        locationSubject.distinctUntilChanged().doOnSubscribe { registerReceiver() }.doFinally { releaseReceiver() }

    /**
     * Only the stream matching the broadcast action is recomputed. Other actions are ignored.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> beaconSubject.onNext(beaconState)
            LocationManager.PROVIDERS_CHANGED_ACTION -> locationSubject.onNext(locationState)
        }
    }
}
