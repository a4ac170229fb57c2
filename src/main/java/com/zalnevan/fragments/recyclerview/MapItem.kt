/*
 * Hosts one shared Google MapView as a list row and drives it from a host lifecycle that the item
 * observes. ON_CREATE creates the view and requests the map asynchronously, and onMapReady then
 * stores the map, turns off gestures and initialises the maps SDK. updateForAddress resolves
 * coordinates off the main thread, then on the UI thread it moves the camera and replaces the
 * single marker. Until onMapReady has run, googleMap is null and updates change nothing on screen.
 */
package com.zalnevan.fragments.recyclerview

import android.content.Context
import android.location.Geocoder
import android.os.RemoteException
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixtetia.models.EmployeeContactDetails
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemMapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber

class MapItem(val contextProvider: () -> Context) : BindableItem<ItemMapBinding>(), LifecycleObserver {
    /**
     * Built on first access with the context the provider returns at that moment, so the provider
     * must work by the first lifecycle event or bind.
     */
    private val mapView: MapView by lazy { MapView(contextProvider()) }
    var googleMap: GoogleMap? = null
    var marker: Marker? = null

    override fun getLayout() = R.layout.item_map

    /**
     * Any two MapItems count as the same row, so list diffing treats a new MapItem as the row
     * already on screen.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is MapItem

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        mapView.onCreate(null)
        mapView.getMapAsync { googleMap -> onMapReady(this, googleMap) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Forwards the destroy event to the map view's lifecycle delegate, if it was created
        mapView.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Forwards the resume event to the map view's lifecycle delegate
        mapView.onResume()
    }

    fun updateForAddress(address: EmployeeContactDetails.StreetAddresses) {
        doAsync {
            // Stored coordinates are used only when both strings are present, neither is exactly
            // "0.0", and both parse. For example, "51.5" and "-0.12" give Pair(51.5, -0.12), while
            // an unparseable string is logged and leaves coordinates null.
            var coordinates = address.coordinate
                ?.takeIf { it.latitude != null && it.longitude != null }
                ?.takeIf { it.latitude != "0.0" && it.longitude != "0.0" }
                ?.let {
                    try {
                        Pair(it.latitude?.toDouble()!!, it.longitude?.toDouble()!!)
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                        null
                    }
                }
            if (coordinates == null) {
                // As a fallback, the full address is geocoded with its line breaks removed, asking
                // for one result and using it only if it carries both latitude and longitude.
                address.fullAddress?.let {
                    contextProvider()
                        .let { Geocoder(it) }
                        .getFromLocationName(
                            it.replace("\n", ""),
                            1
                        )
                        ?.getOrNull(0)
                        ?.takeIf { it.hasLatitude() && it.hasLongitude() }
                        ?.let { Pair(it.latitude, it.longitude) }
                        ?.let {
                            coordinates = Pair(it.first, it.second)
                        }
                }
            }
            uiThread { _ ->
                coordinates?.let {
                    // The previous marker is removed first so at most one marker is tracked. If
                    // googleMap is still null, the camera does not move and marker becomes null.
                    marker?.let { currentMarker ->
                        try {
                            currentMarker.remove()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                    googleMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.first, it.second),
                            14f
                        )
                    )
                    marker = googleMap?.addMarker(
                        MarkerOptions().apply {
                            position(LatLng(it.first, it.second))
                            visible(true)
                            title("")
                        }
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun onMapReady(item: MapItem, googleMap: GoogleMap?) {
            item.googleMap = googleMap
            // Applies the map's UI settings through its remote delegate
            val uiSettings = googleMap?.uiSettings
            if (uiSettings != null) {
                try {
                    uiSettings.setAllGesturesEnabled(false)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            MapsInitializer.initialize(item.contextProvider())
        }
    }

    override fun bind(viewBinding: ItemMapBinding, position: Int) {
        // A recycled container that already holds a child is left alone. Otherwise the map view is
        // detached from its old parent before it is added here.
        if (viewBinding.container.childCount == 0) {
            (mapView.parent as? ViewGroup)?.removeAllViews()
            viewBinding.container.addView(mapView)
        }
    }
}
