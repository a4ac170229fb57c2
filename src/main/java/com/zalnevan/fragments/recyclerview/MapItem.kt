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
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.xwray.groupie.Item
import fb.a_2
import o6.b_2
import o6.c_2
import p6.e_2

/**
 * One MapView is created lazily from the supplied context and reused across binds. The hosting
 * lifecycle must register this observer so create, resume and destroy reach the map.
 */
class MapItem(val block: () -> Context) : a_2<ItemMapBinding>(), LifecycleObserver {
    private val mapView: MapView by lazy { MapView(block()) }
    var googleMap: b_2? = null
    var marker: q6.a_2? = null

    override fun getLayout() = R.layout.item_map

    /**
     * Any two MapItems count as the same item, so a list update keeps the existing row and its
     * map.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is MapItem

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        mapView.b(null)
        mapView.getMapAsync { googleMap ->
            this.googleMap = googleMap
            // Applies the map's UI settings through its remote delegate
            val uiSettings = googleMap?.c()
            if (uiSettings != null) {
                try {
                    (uiSettings.s as e_2).v()
                } catch (e: RemoteException) {
                    // The checked RemoteException is rethrown unchecked as RuntimeRemoteException.
                    throw RuntimeRemoteException(e)
                }
            }
            c_2.v(block())
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Forwards the destroy event to the map view's lifecycle delegate, if it was created
        val lifecycleHelper = mapView.s
        val delegate = lifecycleHelper.a
        if (delegate != null) {
            delegate.b()
        } else {
            lifecycleHelper.c(1)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Forwards the resume event to the map view's lifecycle delegate
        val lifecycleHelper = mapView.s
        lifecycleHelper.d(null, d6.k_2(lifecycleHelper))
    }

    fun updateForAddress(address: EmployeeContactDetails.StreetAddresses) {
        // Stored coordinates are used first. Missing values, the exact string "0.0" or text that
        // fails to parse all fall back to a geocoder lookup of fullAddress.
        ah.b_2.a(this) { asyncContext ->
            var coordinates = address.coordinate
                ?.takeIf { it.latitude != null && it.longitude != null }
                ?.takeIf { it.latitude != "0.0" && it.longitude != "0.0" }
                ?.let {
                    try {
                        // Text like "abc" throws NumberFormatException, which is logged and
                        // treated as no coordinates.
                        Pair(it.latitude?.toDouble()!!, it.longitude?.toDouble()!!)
                    } catch (e: NumberFormatException) {
                        timber.log.a_2.c.d(e)
                        null
                    }
                }
            if (coordinates == null) {
                // Newlines are removed from the address, one result is requested, and it is used
                // only if it has both latitude and longitude.
                address.fullAddress?.let {
                    block()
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
            ah.b_2.b(asyncContext) { _ ->
                coordinates?.let {
                    // The previous marker is removed before adding the new one, so at most one
                    // marker shows.
                    marker?.let { currentMarker ->
                        try {
                            currentMarker.a.remove()
                        } catch (e: RemoteException) {
                            throw RuntimeRemoteException(e)
                        }
                    }
                    googleMap?.b(
                        b8.c_2.k0(
                            LatLng(it.first, it.second),
                            14f
                        )
                    )
                    marker = googleMap?.a(
                        q6.b_2().apply {
                            b(LatLng(it.first, it.second))
                            A = true
                            u = ""
                        }
                    )
                }
            }
        }
    }

    override fun bind(viewBinding: ItemMapBinding, position: Int) {
        // The map view is moved in only when this container is empty, and is detached from any
        // previous parent first.
        if (viewBinding.container.childCount == 0) {
            (mapView.parent as? ViewGroup)?.removeAllViews()
            viewBinding.container.addView(mapView)
        }
    }
}
