/*
 * Glide listener for a marker's profile image. When an image arrives from anywhere but the memory
 * cache, it asks the info window adapter to redraw that marker's window on the main thread, so the
 * new image shows.
 */
package com.ixtetia.timeclock.models

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.maps.model.Marker

class MapMarkerImageListener(
    private val adapter: TimeClockMapInfoWindowAdapter,
    private val marker: Marker
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        drawable: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Refresh the shown info window unless the image came from the memory cache
        if (dataSource != DataSource.MEMORY_CACHE) {
            // Refreshing calls getInfoContents and render, which starts the same load again; that
            // repeat load is a memory-cache hit, so skipping it here stops an endless refresh
            // loop.
            val handler = Handler(Looper.getMainLooper())
            handler.post { adapter.refreshInfoWindow(marker) }
        }
        // Returning false lets Glide set the resource on the target itself.
        return false
    }
}
