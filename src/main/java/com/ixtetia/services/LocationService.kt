package com.ixtetia.services

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import com.ixtetia.models.IllegalHardwareException
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class LocationService @Inject constructor(@ApplicationContext private val context: Context) {
    private val handler = Handler()

    // Updates every 10 seconds, at most once a second, with high accuracy
    private val locationRequest = LocationRequest().also { request ->
        request.setWaitForAccurateLocation(true)
        request.interval = TimeUnit.SECONDS.toMillis(10)
        request.fastestInterval = TimeUnit.SECONDS.toMillis(1)
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    var isActive: Boolean = false

    var lastLocation: Location? = null
        private set

    val hasHardwareSupport: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)

    val hasPermission: Boolean
            get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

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
    fun startObserving(): Observable<Location> {
		val created = Observable.create<Location> { emitter ->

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
				emitter.onError(requirementError)
				return@create
			}

			/**
			 * Set up our location callback
			 */

			val locationCallback = object : LocationCallback() {
				override fun onLocationResult(locationResult: LocationResult) {
					// Only the newest location of each batch is kept and emitted.
					val lastLocation = locationResult.locations.lastOrNull()
					this@LocationService.lastLocation = lastLocation
					lastLocation?.let { emitter.onNext(it) }
				}
			}

			/**
			 * Start requesting updated locations from the system and forward them
			 */

			handler.post {
				LocationServices.getFusedLocationProviderClient(context)
						.requestLocationUpdates(locationRequest, locationCallback, null)
			}

			/**
			 * Stop the location updates when the emitter is disposed.
			 */

			emitter.setCancellable { stopObserving(locationCallback) }
		}

		// The flag is set on subscribe and cleared below on error, completion or disposal.
		val subscribed = created.doOnSubscribe { isActive = true }

		// Clear the active flag when the stream completes, errors or is disposed
		val terminated = subscribed.doFinally { isActive = false }

		return terminated.doOnError { }
	}

	/**
	 * Stops the location updates sent to [locationCallback].
	 */
	fun stopObserving(locationCallback: LocationCallback) {
		handler.post {
			LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationCallback)
		}
	}
}
