/*
 * Wraps the AltBeacon BeaconManager so callers receive each ranging pass as a list of Beacon
 * models through an Rx stream. Subscribing to the stream from startObserving binds the manager,
 * with this class as consumer. Once bound, onBeaconServiceConnect installs a single range
 * notifier, starts ranging a wildcard region and pushes each pass into a shared PublishSubject.
 * When a subscription ends, stopBeaconUpdates unbinds and stops ranging. The permission and
 * hardware getters only report state and never block observing.
 */
package com.ixtetia.services

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import androidx.core.content.ContextCompat
import com.ixtetia.models.Beacon
import com.ixtetia.models.IllegalHardwareException
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import timber.log.Timber

class BeaconService @Inject constructor(@ApplicationContext private val context: Context) : BeaconConsumer {
	companion object {
		/**
		 * Registered as a parser in init; the manager recognises only frames that match this
		 * layout.
		 */
		const val IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"

		/** The doFinally action of startObserving, also run by BankAccountRunnable (1). */
		@JvmStatic
		fun stopBeaconUpdates(service: BeaconService) {
			service.isActive = false
			service.beaconManager.unbind(service)

			// Stop ranging the region
			try {
				// A RemoteException is logged rather than thrown, so this doFinally action does
				// not fail the stream's termination.
				service.beaconManager.stopRangingBeaconsInRegion(service.region)
			} catch (exception: RemoteException) {
				Timber.e(exception, "Cannot stop ranging")
			}

			Timber.d("Unbinding BeaconService")
		}
	}

	private val beaconManager = BeaconManager.getInstanceForApplication(context)
	/**
	 * Null identifiers make this region match every beacon the parser recognises.
	 */
	private val region = Region("BeaconService", null, null, null)
	private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
	private val bluetoothAdapter = bluetoothManager?.adapter
	private val beaconSubject = PublishSubject.create<List<Beacon>>()

	var isActive = false
		private set

	/**
	 * Below Android 12 (API 31) this permission does not exist, so the check reports true there.
	 */
	val hasBluetoothConnectPermission: Boolean
		get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED

	val hasBluetoothScanPermission: Boolean
		get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED

	val hasHardwareSupport: Boolean
		get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

	val hasLocationPermission: Boolean
		get() = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED

	init {
		Timber.d("hasLocationPermission: $hasLocationPermission")
		Timber.d("hasBluetoothScanPermission: $hasBluetoothScanPermission")
		Timber.d("hasBluetoothConnectPermission: $hasBluetoothConnectPermission")
		Timber.d("isBluetoothEnabled: ${isBluetoothEnabled()}")
		Timber.d("hasHardwareSupport: $hasHardwareSupport")

		if (!hasHardwareSupport) {
			Timber.e(IllegalHardwareException("Bluetooth LE is not supported on this device"))
		}

		// Scans run in one-second windows in the foreground, so the notifier fires about once a
		// second.
		beaconManager.setForegroundScanPeriod(1000L)
		beaconManager.beaconParsers.add(BeaconParser().setBeaconLayout(IBEACON_LAYOUT))
	}

	/**
	 * A null adapter yields false, and TURNING_ON counts as enabled.
	 */
	fun isBluetoothEnabled(): Boolean =
		bluetoothAdapter?.state == BluetoothAdapter.STATE_ON || bluetoothAdapter?.state == BluetoothAdapter.STATE_TURNING_ON

	override fun bindService(intent: Intent, serviceConnection: ServiceConnection, mode: Int): Boolean =
			context.bindService(intent, serviceConnection, mode)

	override fun getApplicationContext(): Context =
			context

	override fun unbindService(serviceConnection: ServiceConnection) {
		context.unbindService(serviceConnection)
	}

	override fun onBeaconServiceConnect() {
		// Clears notifiers left by an earlier binding, so a rebind does not add a second notifier
		// that would emit each pass twice.
		beaconManager.removeAllRangeNotifiers()

		// Maps each beacon to its first identifier and a whole-metre distance, so 2.6 becomes 3;
		// an empty pass emits an empty list.
		val notifier = RangeNotifier { beacons, region ->
			val mappedBeacons = beacons.map { beacon ->
				Beacon(
						id = beacon.identifiers[0].toString(),
						distance = beacon.distance.roundToInt()
				)
			}

			beaconSubject.onNext(mappedBeacons)
		}

		beaconManager.addRangeNotifier(notifier)

		try {
			beaconManager.startRangingBeaconsInRegion(region)
		} catch (exception: RemoteException) {
			// A PublishSubject stays terminated after onError, so current and later subscribers
			// get only this error.
			beaconSubject.onError(exception)
		}
	}

	/**
	 * Observable Methods
	 */

	fun startObserving(): Observable<List<Beacon>> {
		// Binds once per subscription, and the bind leads to onBeaconServiceConnect above.
		val subscribed = beaconSubject.doOnSubscribe {
			isActive = true
			beaconManager.bind(this)
			Timber.d("Binding BeaconService")
		}

		// Runs on completion, error or disposal, undoing the bind.
		val unbound = subscribed.doFinally { stopBeaconUpdates(this) }

		return unbound.doOnNext { beacons: List<Beacon> -> Timber.d(beacons.toString()) }
	}
}
