/*
 * Fills Google Maps info windows for time clock event markers. Each marker's event is found by its
 * position in events, and one reused view shows its title, formatted time and either a profile
 * image or an event-type icon. Profile images load asynchronously through Glide;
 * MapMarkerImageListener then calls refreshInfoWindow, which makes Maps run getInfoContents and
 * render again.
 */
package com.ixtetia.timeclock.models

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Timesheet
import com.ixtetia.timeclock.R
import com.ixtetia.timeclock.databinding.MapMarkerInfoBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class TimeClockMapInfoWindowAdapter(
    private val context: Context,
    private val dataManager: DataManager,
    var events: Map<LatLng, Timesheet.TimesheetTimeClockEvent>
) : GoogleMap.InfoWindowAdapter {

    /**
     * Every marker shares this one inflated view, so each render overwrites whatever the previous
     * marker set.
     */
    private val binding = MapMarkerInfoBinding.inflate(LayoutInflater.from(context))

    /**
     * Hiding and showing the window again makes Maps render it anew; a window that is not
     * shown is left alone.
     */
    fun refreshInfoWindow(marker: Marker) {
        if (marker.isInfoWindowShown) {
            marker.hideInfoWindow()
            marker.showInfoWindow()
        }
    }

    private fun render(event: Timesheet.TimesheetTimeClockEvent, marker: Marker) {
        val eventType = TimeClockEventType.getValueOf(event.eventType)
        binding.textTitle.text = event.getEventActionTitle()
        binding.textContent.text = event.timestamp?.convertToFormat(
            DateRegex.ServerDateTimeRegex,
            DateFormat.DisplayTimeFormat)
        if (event.fileId != null) {
            // For fileId 42 the request path ends in /api/images/42?maxHeight=224 under urlBase.
            val url = "${dataManager.urlBase}/api/images/${event.fileId}?maxHeight=224"
            // The auth token goes as an X-Auth-Token header on the Glide request rather than in
            // the URL.
            val glideUrl = GlideUrl(
                url, LazyHeaders.Builder()
                    .apply { addHeader("X-Auth-Token", dataManager.authToken) }
                    .build()
            )
            Glide.with(context)
                .load(glideUrl)
                .placeholder(R.drawable.profile_image_empty)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .listener(MapMarkerImageListener(this, marker))
                .into(binding.image)
            binding.image.imageTintList = null // Remove any set image tint
            // The placeholder drawable also sits behind the circle-cropped image.
            binding.image.background = ContextCompat.getDrawable(context, R.drawable.profile_image_empty)
        } else {
            binding.image.background = null
            // With no known event type, the image view keeps what the previous render put there.
            if (eventType != null) {
                binding.image.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, TimeClockEventType.getColor(eventType)))
                binding.image.setImageDrawable(ContextCompat.getDrawable(context, TimeClockEventType.getIcon(eventType)))
            }
        }
    }

    override fun getInfoContents(marker: Marker): View {
        val latLng = marker.position
        // The lookup needs a LatLng equal to the marker's position; with no match, the view is
        // returned with its previous contents.
        events[latLng]?.let { event ->
            render(event, marker)
        }
        return binding.root
    }

    /**
     * Returning null makes Maps wrap the view from getInfoContents in its default window frame.
     */
    override fun getInfoWindow(marker: Marker): View? {
        return null
    }
}
