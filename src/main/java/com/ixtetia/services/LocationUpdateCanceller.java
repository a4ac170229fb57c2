package com.ixtetia.services;

import io.reactivex.rxjava3.functions.Cancellable;

/**
 * Cancellable that stops location updates for exactly the callback captured with it, and for no
 * other callback.
 */
public final class LocationUpdateCanceller implements Cancellable {
    public final LocationService service;
    public final LocationService$startObserving$1$locationCallback$1 callback;

    public LocationUpdateCanceller(LocationService service, LocationService$startObserving$1$locationCallback$1 callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void cancel() {LocationService.stopObserving(service, callback);}
}
