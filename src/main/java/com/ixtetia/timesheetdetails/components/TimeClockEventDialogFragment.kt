/*
 * Shows one time-clock event in a dialog: a title from the event type, an optional time subtitle,
 * an optional map pin and an optional photo fetched with an auth header. Callers build it through
 * newInstance, which packs only the non-null values into the arguments bundle. onCreate reads the
 * coordinates back into location, and that one field then decides whether the MapView is created,
 * forwarded each lifecycle call and asked for its map. onMapReady places the marker and zooms in
 * once the map has loaded, while onStart also starts the photo load. The binding is set in
 * onCreateView, so the lifecycle methods and loadImage need that to have run first.
 */
package com.ixtetia.timesheetdetails.components

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Location
import com.ixtetia.timesheetdetails.databinding.DialogTimeclockEventBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation

@AndroidEntryPoint
class TimeClockEventDialogFragment : Hilt_TimeClockEventDialogFragment(), OnMapReadyCallback {

  @Inject
  lateinit var dataManager: DataManager

  /**
   * Fixed camera target for the wide first view in onMapReady, shown before the event's own point.
   */
  private val AUSTRALIA = LatLng(-25.2744, 133.7751)

  private lateinit var binding: DialogTimeclockEventBinding
  /**
   * Non-null only when both coordinates were passed and non-zero; each map lifecycle call checks
   * it, so the MapView is never driven without having had onCreate.
   */
  private var location: Location? = null
  /**
   * Held from onMapReady until onDestroyView clears it.
   */
  private var map: GoogleMap? = null

  companion object {
    private const val ARG_EVENT_TYPE = "event_type"
    private const val ARG_EVENT_TIME = "event_time"
    private const val ARG_LATITUDE = "latitude"
    private const val ARG_LONGITUDE = "longitude"
    private const val ARG_IMAGE_URI = "image_uri"

    val TAG = "TimeClockEventDialogFragment"

    /**
     * Keys for null values are left out; a missing latitude or longitude reads back from the
     * bundle as 0.0, which onCreate treats as no location.
     */
    fun newInstance(
      eventType: TimeClockEventType?,
      eventTime: String?,
      latitude: Double?,
      longitude: Double?,
      imageUri: String?,
    ): TimeClockEventDialogFragment {
      val fragment = TimeClockEventDialogFragment()
      val args = Bundle()
      eventType?.let { args.putSerializable(ARG_EVENT_TYPE, it) }
      eventTime?.let { args.putString(ARG_EVENT_TIME, it) }
      latitude?.let { args.putDouble(ARG_LATITUDE, it) }
      longitude?.let { args.putDouble(ARG_LONGITUDE, it) }
      imageUri?.let { args.putString(ARG_IMAGE_URI, it) }
      fragment.arguments = args
      return fragment
    }

    /**
     * Animates to street-level zoom 17 and clears any map-loaded callback, the same steps as the
     * callback set in onMapReady.
     */
    @JvmStatic
    fun moveMapToLocation(map: GoogleMap, latLng: LatLng) {
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
      map.setOnMapLoadedCallback(null)
    }
  }

  /**
   * Loads the photo into imagePhoto, and may also draw a darkened copy behind it; with no URI the
   * whole photo layout is hidden.
   */
  private fun loadImage(imageUri: String?) {
    if (imageUri == null) {
      binding.layoutPhoto.visibility = View.GONE
      return
    }
    // The token from dataManager goes with the image request as an X-Auth-Token header.
    val headersBuilder = LazyHeaders.Builder()
    headersBuilder.addHeader("X-Auth-Token", dataManager.authToken)
    val headers = headersBuilder.build()
    val glideUrl = GlideUrl(imageUri, headers)
    val requestBuilder = Glide.with(requireContext()).load(glideUrl)
      .transition(DrawableTransitionOptions.withCrossFade())
    // Both callbacks return false, so Glide still sets the result into imagePhoto itself; the
    // listener only adds the background.
    requestBuilder.listener(object : RequestListener<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
      ): Boolean {
        return false
      }

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
      ): Boolean {
        // Fill the background with a transformed copy when the photo is shorter than its frame
        if (resource.minimumHeight < binding.imagePhotoBackground.height - 10) {
          // With a 400 px frame, a 385 px photo passes the check (385 < 390) and gets the
          // background, while a 395 px photo does not.
          val requestManager = Glide.with(requireContext())
          val drawableRequest = requestManager.load(resource)
          val crossFadeRequest = drawableRequest
            .transition(DrawableTransitionOptions.withCrossFade())
          // The background copy gets corners of radius 30 and its brightness lowered by 0.2,
          // loaded from the drawable that was already decoded.
          val transformOptions = RequestOptions()
          val transformedRequest = crossFadeRequest.apply(
            transformOptions.transform(
              MultiTransformation(
                RoundedCorners(30),
                BrightnessFilterTransformation(-0.2F),
              ),
            ),
          )
          transformedRequest.into(binding.imagePhotoBackground)
        }
        return false
      }
    })
    requestBuilder.into(binding.imagePhoto)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Coordinates of exactly zero mean no location was passed
    val locationData = arguments?.let {
      (it.getDouble(ARG_LATITUDE) to it.getDouble(ARG_LONGITUDE))
        .takeIf { (latitude, longitude) -> latitude != 0.0 && longitude != 0.0 }
    }
    // A pair such as (0.0, 151.2) also fails the check above, so location stays null and the map
    // is hidden.
    location = locationData?.let { Location(it.first, it.second, 0.0) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DialogTimeclockEventBinding.inflate(inflater, container, false)

    // Only with a location does the MapView get onCreate; otherwise it is hidden and none of the
    // later lifecycle calls reach it.
    if (location != null) {
      binding.mapView.onCreate(savedInstanceState)
    } else {
      binding.mapView.visibility = View.GONE
    }

    // Falls back to a fixed title when the argument is missing or is not a TimeClockEventType.
    binding.textTitle.text = (arguments?.getSerializable(ARG_EVENT_TYPE) as? TimeClockEventType)?.pastTenseDisplayValue ?: "TimeClock Event"

    // The subtitle is made visible only when an event time was passed.
    arguments?.getString(ARG_EVENT_TIME)?.let { eventTime ->
      binding.textSubtitle.text = eventTime
      binding.textSubtitle.visibility = View.VISIBLE
    }

    return binding.root
  }

  /**
   * Reached through getMapAsync in onStart, so it only runs when a location exists.
   */
  override fun onMapReady(map: GoogleMap) {
    this.map = map

    val uiSettings = map.uiSettings
    // The checked RemoteException is rethrown as the unchecked RuntimeRemoteException from the
    // Maps library.
    try {
      uiSettings.isMapToolbarEnabled = false
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    // Starts at zoom 3 over the fixed point with no animation, before the zoom-in below.
    val cameraUpdate = CameraUpdateFactory.newLatLngZoom(AUSTRALIA, 3f)
    try {
      map.moveCamera(cameraUpdate)
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    location?.takeIf { it.latitude != null && it.longitude != null }
      ?.let { location ->
        val latLng = LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0)
        map.addMarker(
          MarkerOptions().apply { position(latLng) }
        )
        // Zoom in on the event once the map has loaded, then stop listening
        map.setOnMapLoadedCallback {
          map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f))
          // Clearing the callback keeps later map reloads from zooming back in.
          map.setOnMapLoadedCallback(null)
        }
      }
  }

  override fun onStart() {
    super.onStart()
    if (location != null) {
      binding.mapView.onStart()
      // The map is requested on every start, so onMapReady can run more than once while the dialog
      // lives.
      binding.mapView.getMapAsync(this)
    }
    // The photo request is made again on each start.
    loadImage(arguments?.getString(ARG_IMAGE_URI))
  }

  override fun onResume() {
    super.onResume()
    if (location != null) {
      binding.mapView.onResume()
    }
  }

  override fun onPause() {
    // Pause and stop are forwarded before super, the reverse of create, start and resume, which
    // run after super.
    if (location != null) {
      binding.mapView.onPause()
    }
    super.onPause()
  }

  override fun onStop() {
    if (location != null) {
      binding.mapView.onStop()
    }
    super.onStop()
  }

  override fun onDestroyView() {
    if (location != null) {
      // The map reference is dropped with the view, so the fragment keeps no map past its view's
      // life.
      binding.mapView.onDestroy()
    }
    map = null
    super.onDestroyView()
  }
}
