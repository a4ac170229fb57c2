// Stand-in for Google Maps for Android 18.1 (com.google.android.gms:play-services-maps), which the
// registry does not serve; keeps what it is given and draws no map. Written from the app's calls,
// not from the library's source.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A camera move, applied to the current camera position. */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition applyTo(CameraPosition current) {
        LatLng newTarget = bounds != null ? bounds.getCenter() : (target != null ? target : current.target);
        float newZoom = zoom != null ? zoom : current.zoom;
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getPadding() {
        return padding;
    }
}
