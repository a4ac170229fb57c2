package com.ixtetia.timesheetdetails.components

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.k_2
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Location
import com.ixtetia.timesheetdetails.databinding.DialogTimeclockEventBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import dagger.hilt.android.AndroidEntryPoint
import i3.e_2
import j3.g_2
import javax.inject.Inject
import x2.f_2
import x2.i_2

@AndroidEntryPoint
class TimeClockEventDialogFragment : Hilt_TimeClockEventDialogFragment(), o6.d {

  @Inject
  lateinit var dataManager: DataManager

  private val AUSTRALIA = LatLng(-25.2744, 133.7751)

  private lateinit var binding: DialogTimeclockEventBinding
  private var location: Location? = null
  private var map: o6.b_2? = null

  companion object {
    private const val ARG_EVENT_TYPE = "event_type"
    private const val ARG_EVENT_TIME = "event_time"
    private const val ARG_LATITUDE = "latitude"
    private const val ARG_LONGITUDE = "longitude"
    private const val ARG_IMAGE_URI = "image_uri"

    val TAG = "TimeClockEventDialogFragment"

    fun newInstance(
      eventType: TimeClockEventType?,
      eventTime: String?,
      latitude: Double?,
      longitude: Double?,
      imageUri: String?,
    ): TimeClockEventDialogFragment {
      val fragment = TimeClockEventDialogFragment()
      val args = Bundle()
      // Null arguments are left out of the bundle, so readers fall back: missing coordinates read
      // as 0.0 and a missing type gives the default title.
      eventType?.let { args.putSerializable(ARG_EVENT_TYPE, it) }
      eventTime?.let { args.putString(ARG_EVENT_TIME, it) }
      latitude?.let { args.putDouble(ARG_LATITUDE, it) }
      longitude?.let { args.putDouble(ARG_LONGITUDE, it) }
      imageUri?.let { args.putString(ARG_IMAGE_URI, it) }
      fragment.arguments = args
      return fragment
    }
  }

  private fun loadImage(imageUri: String?) {
    // With no image URI the whole photo section is hidden.
    if (imageUri == null) {
      binding.layoutPhoto.visibility = View.GONE
      return
    }
    val headersBuilder = i_2.a_2()
    // The auth token goes into the headers the image URL is loaded with.
    headersBuilder.a(dataManager.getAuthToken())
    val headers = headersBuilder.b()
    val glideUrl = f_2(imageUri, headers)
    val requestBuilder = com.bumptech.glide.b_2.e(requireContext()).c(glideUrl)
    requestBuilder.W = b3.c_2.d()
    requestBuilder.x(object : e_2<Drawable> {
      override fun onLoadFailed(
        e: GlideException?,
        model: Any,
        target: g_2<Drawable>,
        isFirstResource: Boolean,
      ): Boolean {
        // Returning false lets Glide carry on with its default failure handling for the target.
        return false
      }

      override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: g_2<Drawable>,
        dataSource: r2.a_2,
        isFirstResource: Boolean,
      ): Boolean {
        // Fill the background with a transformed copy when the photo is shorter than its frame
        if (resource.minimumHeight < binding.imagePhotoBackground.height - 10) {
          val requestManager = com.bumptech.glide.b_2.e(requireContext())
          val drawableRequest = com.bumptech.glide.f_2<Drawable>(
            requestManager.s,
            requestManager,
            Drawable::class.java,
            requestManager.t,
          )
          drawableRequest.X = resource
          drawableRequest.Z = true
          val cachedRequest = drawableRequest.y(i3.f_2().g(k_2.a))
          cachedRequest.W = b3.c_2.d()
          val transformOptions: i3.a_2<i3.f_2> = i3.f_2()
          val transformedRequest = cachedRequest.y(
            transformOptions.v(
              r2.f_2(
                uc.a_2(30),
                vc.a_2(-0.2F),
              ),
              true,
            ),
          )
          transformedRequest.A(binding.imagePhotoBackground)
        }
        // Returning false still lets Glide put the photo into imagePhoto.
        return false
      }
    })
    requestBuilder.A(binding.imagePhoto)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Coordinates of exactly zero mean no location was passed
    val locationData = arguments?.let {
      (it.getDouble(ARG_LATITUDE) to it.getDouble(ARG_LONGITUDE))
        .takeIf { (latitude, longitude) -> latitude != 0.0 && longitude != 0.0 }
    }
    location = locationData?.let { Location(it.first, it.second, 0.0) }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = DialogTimeclockEventBinding.inflate(inflater, container, false)

    // The map view is only created when there is a location; onStart uses the same check, so a
    // hidden map is never initialised.
    if (location != null) {
      binding.mapView.b(savedInstanceState)
    } else {
      binding.mapView.visibility = View.GONE
    }

    // The generic title is used when the type is missing or is not a TimeClockEventType.
    binding.textTitle.text = (arguments?.getSerializable(ARG_EVENT_TYPE) as? TimeClockEventType)?.pastTenseDisplayValue ?: "TimeClock Event"

    arguments?.getString(ARG_EVENT_TIME)?.let { eventTime ->
      binding.textSubtitle.text = eventTime
      binding.textSubtitle.visibility = View.VISIBLE
    }

    return binding.root
  }

  override fun onMapReady(map: o6.b_2) {
    this.map = map

    val uiSettings = map.c()
    try {
      (uiSettings.s as p6.e_2).H()
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    // Start from a wide view at zoom 3; the zoom to 17 on the event comes after the map has
    // loaded.
    val cameraUpdate = b8.c_2.k0(AUSTRALIA, 3f)
    try {
      map.a.T(cameraUpdate.a)
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }

    // This check means the ?: 0.0 fallbacks below never take effect.
    location?.takeIf { it.latitude != null && it.longitude != null }
      ?.let { location ->
        val latLng = LatLng(location.latitude ?: 0.0, location.longitude ?: 0.0)
        map.a(
          q6.b_2().apply { b(latLng) }
        )
        // Zoom in on the event once the map has loaded, then stop listening
        map.d {
          map.b(b8.c_2.k0(latLng, 17f))
          map.d(null)
        }
      }
  }

  override fun onStart() {
    super.onStart()
    if (location != null) {
      val mapViewDelegate = binding.mapView.s
      mapViewDelegate.d(null, d6.k_2(mapViewDelegate))
      binding.mapView.a(this)
    }
    // This runs on every start, so the photo is requested again each time the dialog comes back.
    loadImage(arguments?.getString(ARG_IMAGE_URI))
  }
}
