package com.ixtetia.services

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import com.ixtetia.models.IllegalHardwareException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import ec.d
import java.util.concurrent.TimeUnit
import n6.a_2
import n6.b_2
import rb.g_2

class LocationService(private val context: Context) {
    private val handler = Handler()

    // Updates every 10 seconds, at most once a second, with high accuracy
    private val locationRequest = LocationRequest().also { request ->
        request.A = true
        // 10 seconds gives 10000 ms; dividing by 6 gives 1666 ms, which the 1000 ms value replaces
        // a few lines below.
        val interval = TimeUnit.SECONDS.toMillis(10)
        LocationRequest.b(interval)
        request.t = interval
        if (!request.v) {
            request.u = (interval / 6.0).toLong()
        }
        val fastestInterval = TimeUnit.SECONDS.toMillis(1)
        LocationRequest.b(fastestInterval)
        request.v = true
        request.u = fastestInterval
        request.s = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    var isActive: Boolean = false
        private set

    var lastLocation: Location? = null
        private set

    val hasHardwareSupport: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)

    val hasPermission: Boolean
            get() = b0.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    init {
        // The result is not used
        hasHardwareSupport
    }

    /**
     * Both the GPS and network providers must be on; either one off counts as disabled.
     */
    fun isLocationServicesEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val isGpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        return isGpsProviderEnabled && isNetworkProviderEnabled
    }

    @SuppressLint("MissingPermission")
    fun startObserving(): g_2<Location> {
		val created = d<Location> { emitter ->

			/**
			 * Check if we have the requirements needed before attempting to locate the user
			 */

			val requirementError = when {
				!hasHardwareSupport -> IllegalHardwareException("This device does not support location services")
				!hasPermission -> IllegalAccessError("Permission has not been granted to access location")
				!isLocationServicesEnabled() -> IllegalAccessError("High accuracy location is not enabled on this device")
				else -> null
			}

			if (requirementError != null) {
				emitter.b(requirementError)
				return@d
			}

			/**
			 * Set up our location callback
			 */

			val locationCallback = object : b_2() {
				override fun onLocationResult(locationResult: LocationResult) {
					// Only the newest location of each batch is kept and emitted.
					val lastLocation = locationResult.s.lastOrNull()
					this@LocationService.lastLocation = lastLocation
					emitter.d(lastLocation)
				}
			}

			/**
			 * Start requesting updated locations from the system and forward them
			 */

			handler.post {
				a_2(context)
						.d(locationRequest, locationCallback, null)
			}

			/**
			 * Define a dispose handler that stops the location updates when the emitter is disposed.
			 */

			val cancel = ub.c_2 {
				handler.post {
					a_2(context).c(locationCallback)
				}
			}

			/**
			 * Register our dispose function to be called when disposing from the emitter.
			 * If the emitter is already disposed, the dispose function runs right away.
			 */

			val reference = emitter as d.a_2<*>
			// Retries until the swap wins; a concurrent change makes compareAndSet fail and the
			// reference is read again.
			while (true) {
				val current = reference.get()
				if (current === wb.b_2.DISPOSED) {
					cancel.dispose()
					break
				}
				if (reference.compareAndSet(current, cancel)) {
					// The handler being replaced is disposed so only the new cancel stays
					// registered.
					current?.dispose()
					break
				}
			}
		}

		// The flag is set on subscribe and cleared below on error or completion.
		val subscribed = ec.j_2(created) { isActive = true }

		// Clear the active flag when the stream completes or errors
		val terminated = ec.i_2(subscribed, xb.a_2.d, xb.a_2.a_3<Throwable> { isActive = false }, { isActive = false })

		return ec.i_2(terminated, xb.a_2.d, { _: Throwable -> }, xb.a_2.c)
	}
}
