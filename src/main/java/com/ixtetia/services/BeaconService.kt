package com.ixtetia.services

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import b0.a_2
import com.ixtetia.models.Beacon
import com.ixtetia.models.IllegalHardwareException
import java.util.Collections
import kotlin.math.roundToInt
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import rb.g_2
import rg.d
import rg.f_2
import rg.i_2
import rg.j_2
import timber.log.Timber
import vg.e_2

/**
 * Unsupported Bluetooth LE hardware and missing permissions are only logged during construction;
 * nothing here stops the service from being built.
 */
class BeaconService(private val context: Context) : d {
	companion object {
		/**
		 * AltBeacon layout expression for iBeacon frames; the notifier reads the first identifier
		 * of each beacon as the uuid.
		 */
		const val IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"
	}

	private val beaconManager = BeaconManager.g(context)
	private val region = j_2()
	private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
	private val bluetoothAdapter = bluetoothManager?.adapter
	private val beaconSubject = pc.b_2<List<Beacon>>()

	var isActive = false
		private set

	/**
	 * Below Android 12 (S) this runtime permission does not exist, so it counts as granted.
	 */
	val hasBluetoothConnectPermission: Boolean
		get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || a_2.a(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED

	val hasBluetoothScanPermission: Boolean
		get() = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || a_2.a(context, "android.permission.BLUETOOTH_SCAN") == PackageManager.PERMISSION_GRANTED

	val hasHardwareSupport: Boolean
		get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)

	val hasLocationPermission: Boolean
		get() = a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED

	init {
		Timber.a("hasLocationPermission: $hasLocationPermission")
		Timber.a("hasBluetoothScanPermission: $hasBluetoothScanPermission")
		Timber.a("hasBluetoothConnectPermission: $hasBluetoothConnectPermission")
		Timber.a("isBluetoothEnabled: ${isBluetoothEnabled()}")
		Timber.a("hasHardwareSupport: $hasHardwareSupport")

		if (!hasHardwareSupport) {
			Timber.b(IllegalHardwareException("Bluetooth LE is not supported on this device"))
		}

		beaconManager.p = 1000L
		beaconManager.i.add(BeaconParser().also { it.h(IBEACON_LAYOUT) })
	}

	/**
	 * TURNING_ON already counts as enabled; a missing adapter yields false.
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
		// After this clear and the add below, the notifier built here is the only entry, so
		// repeated connects never stack notifiers.
		beaconManager.d.clear()

		val notifier = i_2 { beacons, region ->
			val mappedBeacons = beacons.map { beacon ->
				Beacon(
						uuid = (beacon.s[0] as f_2).toString(),
						distance = beacon.a().roundToInt()
				)
			}

			beaconSubject.d(mappedBeacons)
		}

		beaconManager.d.add(notifier)

		// A RemoteException is pushed to subscribers as an error, which ends their stream.
		try {
			beaconManager.m(region)
		} catch (exception: RemoteException) {
			beaconSubject.onError(exception)
		}
	}

	/**
	 * Observable Methods
	 */

	fun startObserving(): g_2<List<Beacon>> {
		val subscribed = ec.j_2(beaconSubject) {
			isActive = true
			beaconManager.d(this)
			Timber.a("Binding BeaconService")
		}

		val unbound = ec.h(subscribed) {
			isActive = false
			beaconManager.o(this)

			// Stop ranging the region, then drop the shared consumer once no region is monitored or ranged
			beaconManager.f()
			if (beaconManager.h()) {
				try {
					if (!beaconManager.i()) {
						t1.a_2.i("BeaconManager", "Method invocation will be ignored.")
					} else if (!beaconManager.e()) {
						beaconManager.f.remove(region)
						beaconManager.a(3, region)
					}
				} catch (exception: RemoteException) {
					t1.a_2.c("BeaconManager", "Cannot stop ranging", exception)
				}
			} else {
				synchronized(beaconManager.h) {
					beaconManager.g.remove(region)
				}
			}
			// The shared consumer is dropped only when both the monitored and ranged collections
			// are empty.
			if (e_2.c(beaconManager.a).e().size == 0 && Collections.unmodifiableSet(beaconManager.f).size == 0) {
				val consumer = beaconManager.t
				if (consumer != null) {
					beaconManager.o(consumer)
					beaconManager.t = null
					beaconManager.g.clear()
					beaconManager.h.clear()
				}
			}

			Timber.a("Unbinding BeaconService")
		}

		// Each emitted list is logged before reaching the subscriber.
		return ec.i_2(unbound, { beacons: List<Beacon> -> Timber.a(beacons.toString()) }, xb.a_2.d, xb.a_2.c)
	}
}
